/*
 * Looks up the four price views of a PriceComponentCrm by resource id, casts them to the field
 * types and stores them in its package-private fields; unbind releases them again.
 */
package pl.com.ralmetra.centauros4.basic.views;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class PriceComponentCrm$$ViewBinder<T extends pl.com.ralmetra.centauros4.basic.views.PriceComponentCrm> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent, so the CRM price
    // layout must contain all four views.
    view = finder.findRequiredView(source, R.id.price_component_promo, "field 'promoTextView'");
    target.promoTextView = finder.castView(view, R.id.price_component_promo, "field 'promoTextView'");
    view = finder.findRequiredView(source, R.id.price_component_standard, "field 'standardTextView'");
    target.standardTextView = finder.castView(view, R.id.price_component_standard, "field 'standardTextView'");
    view = finder.findRequiredView(source, R.id.product_price_per_unit, "field 'pricePerUnitTextView'");
    target.pricePerUnitTextView = finder.castView(view, R.id.product_price_per_unit, "field 'pricePerUnitTextView'");
    view = finder.findRequiredView(source, R.id.price_discount, "field 'discountTextView'");
    target.discountTextView = finder.castView(view, R.id.price_discount, "field 'discountTextView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field drops the target's references to the bound views.
    target.promoTextView = null;
    target.standardTextView = null;
    target.pricePerUnitTextView = null;
    target.discountTextView = null;
  }
}
