/*
 * Connects the title, price and promotion-details fields of PriceInfoViewHolder to their views in
 * the row layout, and clears them on unbind.
 */
package pl.com.ralmetra.centauros4.checkout.viewHolders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.PriceTextView;

public class PriceInfoViewHolder$$ViewBinder<T extends PriceInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.text, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (PriceTextView) finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.promotion_details, "field 'promotionDetails'");
    target.promotionDetails = (TextView) finder.castView(view, R.id.promotion_details, "field 'promotionDetails'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.price = null;
    target.promotionDetails = null;
  }
}
