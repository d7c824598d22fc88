/*
 * Connects each annotated view field of CartItemDetailsViewHolder to its view in the row layout,
 * and clears those fields again on unbind.
 */
package pl.com.ralmetra.centauros4.checkout.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.PriceTextView;

public class CartItemDetailsViewHolder$$ViewBinder<T extends CartItemDetailsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.product_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (PriceTextView) finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.overall_price, "field 'overallPrice'");
    target.overallPrice = (PriceTextView) finder.castView(view, R.id.overall_price, "field 'overallPrice'");
    view = finder.findRequiredView(source, R.id.product_picture, "field 'productPic'");
    target.productPic = (ImageView) finder.castView(view, R.id.product_picture, "field 'productPic'");
    view = finder.findRequiredView(source, R.id.product_changes, "field 'changeTextView'");
    target.changeTextView = (TextView) finder.castView(view, R.id.product_changes, "field 'changeTextView'");
    view = finder.findRequiredView(source, R.id.requiredQuantity, "field 'requiredQuantity'");
    target.requiredQuantity = (TextView) finder.castView(view, R.id.requiredQuantity, "field 'requiredQuantity'");
  }

  /**
   * Nulls all six fields so the holder no longer keeps references to the row's views.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.price = null;
    target.overallPrice = null;
    target.productPic = null;
    target.changeTextView = null;
    target.requiredQuantity = null;
  }
}
