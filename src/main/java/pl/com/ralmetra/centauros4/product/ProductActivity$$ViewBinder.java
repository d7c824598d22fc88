/*
 * Binds ProductActivity's layout views to its fields after the base binder has bound its own, and
 * clears them again on unbind. Every lookup here is optional, so a layout without one of these ids
 * leaves that field null instead of failing. The add-to-cart button gets a debouncing click
 * listener that calls onClickAddToBasket, attached only when the button exists.
 */
package pl.com.ralmetra.centauros4.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity$$ViewBinder;

public class ProductActivity$$ViewBinder<T extends ProductActivity> extends RalmetraBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited fields are set before this class's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.product_image_pager, null);
    target.viewPager = finder.castView(view, R.id.product_image_pager, "field 'viewPager'");
    view = finder.findOptionalView(source, R.id.product_image, null);
    target.imageView = finder.castView(view, R.id.product_image, "field 'imageView'");
    view = finder.findOptionalView(source, R.id.product_detail_cartView, null);
    target.cartView = finder.castView(view, R.id.product_detail_cartView, "field 'cartView'");
    view = finder.findOptionalView(source, R.id.product_detail_add_to_cart, null);
    target.basketButton = finder.castView(view, R.id.product_detail_add_to_cart, "field 'basketButton'");
    // Without the button in the layout there is nothing to attach to, so the listener is skipped
    // rather than causing a null dereference.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClickAddToBasket();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.product_image_pager_indicator, null);
    target.circlePageIndicator = finder.castView(view, R.id.product_image_pager_indicator, "field 'circlePageIndicator'");
    view = finder.findOptionalView(source, R.id.fragment_progress, null);
    target.progressBar = finder.castView(view, R.id.fragment_progress, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    // The base fields are cleared first, then these six, so the activity holds no view references
    // after unbinding.
    super.unbind(target);

    target.viewPager = null;
    target.imageView = null;
    target.cartView = null;
    target.basketButton = null;
    target.circlePageIndicator = null;
    target.progressBar = null;
  }
}
