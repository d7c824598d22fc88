/*
 * ButterKnife view binder that sets a SpecialProductViewHolder's text field from its row layout in
 * bind and clears it in unbind.
 */
package pl.com.ralmetra.centauros4.product.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class SpecialProductRecycleAdapter$SpecialProductViewHolder$$ViewBinder<T extends SpecialProductRecycleAdapter.SpecialProductViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description if special_product_text is missing
    // from the row layout.
    target.specialProductText = finder.castView((View) finder.findRequiredView(source, R.id.special_product_text, "field 'specialProductText'"), R.id.special_product_text, "field 'specialProductText'");
  }

  @Override public void unbind(T target) {
    target.specialProductText = null;
  }
}
