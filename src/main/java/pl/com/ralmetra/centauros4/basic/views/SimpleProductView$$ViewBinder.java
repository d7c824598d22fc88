/*
 * Looks up every optional view of a SimpleProductView by resource id and attaches the cart
 * button's click handler. Because each lookup is optional, a field stays null when the current
 * product layout lacks that view, which is why SimpleProductView checks most of them before use.
 * Binding runs again on each refreshViews, so the fields follow the most recently inflated layout.
 */
package pl.com.ralmetra.centauros4.basic.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class SimpleProductView$$ViewBinder<T extends pl.com.ralmetra.centauros4.basic.views.SimpleProductView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null for a missing id instead of failing, and the null passes
    // through castView into the field.
    view = finder.findOptionalView(source, R.id.product_image, null);
    target.imageView = finder.castView(view, R.id.product_image, "field 'imageView'");
    view = finder.findOptionalView(source, R.id.product_price, null);
    // The one-line and CRM price components are independent slots; a layout may hold either, both
    // or neither.
    target.priceComponentOneLine = finder.castView(view, R.id.product_price, "field 'priceComponentOneLine'");
    view = finder.findOptionalView(source, R.id.product_price_crm, null);
    target.priceComponentCrm = finder.castView(view, R.id.product_price_crm, "field 'priceComponentCrm'");
    view = finder.findOptionalView(source, R.id.product_name, null);
    target.nameTextView = finder.castView(view, R.id.product_name, "field 'nameTextView'");
    view = finder.findOptionalView(source, R.id.product_opinion, null);
    target.opinionTextView = finder.castView(view, R.id.product_opinion, "field 'opinionTextView'");
    view = finder.findOptionalView(source, R.id.product_opinion_rating, null);
    target.opinionRatingBar = finder.castView(view, R.id.product_opinion_rating, "field 'opinionRatingBar'");
    view = finder.findOptionalView(source, R.id.product_opinion_author, null);
    target.opinionAuthorTextView = finder.castView(view, R.id.product_opinion_author, "field 'opinionAuthorTextView'");
    view = finder.findOptionalView(source, R.id.product_opinion_number, null);
    target.opinionNumberText = finder.castView(view, R.id.product_opinion_number, "field 'opinionNumberText'");
    view = finder.findOptionalView(source, R.id.product_promo, null);
    target.promotionText = finder.castView(view, R.id.product_promo, "field 'promotionText'");
    view = finder.findOptionalView(source, R.id.product_new, null);
    target.newText = finder.castView(view, R.id.product_new, "field 'newText'");
    view = finder.findOptionalView(source, R.id.product_rossne, null);
    target.rossneText = finder.castView(view, R.id.product_rossne, "field 'rossneText'");
    view = finder.findOptionalView(source, R.id.product_onlyInRalmetra, null);
    target.onlyInRossmanText = finder.castView(view, R.id.product_onlyInRalmetra, "field 'onlyInRossmanText'");
    view = finder.findOptionalView(source, R.id.product_cart_view, null);
    // SimpleProductView reads this field without a null check in updateCart and in the click
    // handler, so the layouts it uses are expected to contain the cart view.
    target.cartView = finder.castView(view, R.id.product_cart_view, "field 'cartView'");
    view = finder.findOptionalView(source, R.id.product_soon, null);
    target.soonTextView = finder.castView(view, R.id.product_soon, "field 'soonTextView'");
    view = finder.findOptionalView(source, R.id.product_cartButton, null);
    // The click handler is attached only when the layout has a cart button;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous click has been
    // processed.
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // Forwards to the package-private onProductCartClick on the bound target.
            target.onProductCartClick();
          }
        });
    }
  }

  @Override
  public void unbind(T target) {
    // Unbind clears the fields only; the listener stays on the cart button view.
    target.imageView = null;
    target.priceComponentOneLine = null;
    target.priceComponentCrm = null;
    target.nameTextView = null;
    target.opinionTextView = null;
    target.opinionRatingBar = null;
    target.opinionAuthorTextView = null;
    target.opinionNumberText = null;
    target.promotionText = null;
    target.newText = null;
    target.rossneText = null;
    target.onlyInRossmanText = null;
    target.cartView = null;
    target.soonTextView = null;
  }
}
