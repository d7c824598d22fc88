/*
 * Binds ProductPictureActivity's pager and page indicator, both as required views, so a layout
 * missing either id fails at bind time with a message naming the field. Unbinding sets both fields
 * back to null.
 */
package pl.com.ralmetra.centauros4.product;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ProductPictureActivity$$ViewBinder<T extends ProductPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.product_image_pager_indicator, "field 'circlePageIndicator'");
    target.circlePageIndicator = finder.castView(view, R.id.product_image_pager_indicator, "field 'circlePageIndicator'");
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.circlePageIndicator = null;
  }
}
