/*
 * Connects a cart product row to its layout. It looks up six views by id, casts each into the
 * holder's field, and attaches debounced click listeners to three of them. The image and the name
 * both call onClickProductImage, and the cart view calls onClickCartView. unbind nulls all six
 * fields but does not remove the listeners.
 */
package pl.com.ralmetra.centauros4.checkout.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.CartView;
import pl.com.ralmetra.centauros4.basic.views.PriceTextView;

public class CartListAdapter$ProductViewHolder$$ViewBinder<T extends CartListAdapter.ProductViewHolder> implements ButterKnife.ViewBinder<T> {
  public CartListAdapter$ProductViewHolder$$ViewBinder() {
  }

  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.product_image, "field \'productImage\' and method \'onClickProductImage\'");
    target.productImage = (ImageView)finder.castView(view, R.id.product_image, "field \'productImage\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProductImage();
      }
    });
    // The name view gets its own listener instance, which calls the same method as the image.
    // Tapping either view therefore opens the same product screen.
    view = (View)finder.findRequiredView(source, R.id.product_name, "field \'productName\' and method \'onClickProductImage\'");
    target.productName = (TextView)finder.castView(view, R.id.product_name, "field \'productName\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProductImage();
      }
    });
    // The two price views have no click handling and are only assigned. The cast fails if the
    // layout holds a view here that is not a PriceTextView.
    view = (View)finder.findRequiredView(source, R.id.product_price, "field \'productPrice\'");
    target.productPrice = (PriceTextView)finder.castView(view, R.id.product_price, "field \'productPrice\'");
    view = (View)finder.findRequiredView(source, R.id.product_promo_price, "field \'productPromoPrice\'");
    target.productPromoPrice = (PriceTextView)finder.castView(view, R.id.product_promo_price, "field \'productPromoPrice\'");
    view = (View)finder.findRequiredView(source, R.id.product_cart_view, "field \'cartView\' and method \'onClickCartView\'");
    target.cartView = (CartView)finder.castView(view, R.id.product_cart_view, "field \'cartView\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCartView();
      }
    });
    // Plain field binding; ProductViewHolder uses this view to show or hide an item's error
    // message.
    view = (View)finder.findRequiredView(source, R.id.product_changes, "field \'productChanges\'");
    target.productChanges = (TextView)finder.castView(view, R.id.product_changes, "field \'productChanges\'");
  }

  public void unbind(T target) {
    target.productImage = null;
    target.productName = null;
    target.productPrice = null;
    target.productPromoPrice = null;
    target.cartView = null;
    target.productChanges = null;
  }
}
