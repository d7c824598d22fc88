/*
 * Connects BaseCheckoutFragment's six view fields to their layout ids in bind and sets them back
 * to null in unbind. The recalculate and checkout buttons also receive debounced click listeners
 * that call onClickRecalculate and onClickSaveOrder on the target.
 */
package pl.com.ralmetra.centauros4.checkout.fragmets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class BaseCheckoutFragment$$ViewBinder<T extends BaseCheckoutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the id is missing from source, and the description string
    // names the field it was looking for.
    view = finder.findRequiredView(source, R.id.cart_list_recycler, "field 'cartList'");
    target.cartList = finder.castView(view, R.id.cart_list_recycler, "field 'cartList'");
    view = finder.findRequiredView(source, R.id.recalculate_button, "field 'recalculateButton' and method 'onClickRecalculate'");
    target.recalculateButton = finder.castView(view, R.id.recalculate_button, "field 'recalculateButton'");
    // The listener holds the final target parameter. unbind only clears fields and leaves these
    // listeners on the views, so a later click still calls the target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickRecalculate();
        }
      });
    view = finder.findRequiredView(source, R.id.checkout_button, "field 'checkoutButton' and method 'onClickSaveOrder'");
    target.checkoutButton = finder.castView(view, R.id.checkout_button, "field 'checkoutButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickSaveOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.cart_empty, "field 'cartEmpty'");
    target.cartEmpty = finder.castView(view, R.id.cart_empty, "field 'cartEmpty'");
    view = finder.findRequiredView(source, R.id.cart_full, "field 'cartFull'");
    target.cartFull = finder.castView(view, R.id.cart_full, "field 'cartFull'");
  }

  @Override
  public void unbind(T target) {
    target.cartList = null;
    target.recalculateButton = null;
    target.checkoutButton = null;
    target.price = null;
    target.cartEmpty = null;
    target.cartFull = null;
  }
}
