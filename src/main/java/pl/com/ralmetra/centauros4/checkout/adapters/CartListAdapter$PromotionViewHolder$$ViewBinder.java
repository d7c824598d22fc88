/*
 * Binds a promotion row by finding the title TextView and the amount PriceTextView by id and
 * storing them in the holder; no click handlers are attached. unbind sets both fields back to
 * null.
 */
package pl.com.ralmetra.centauros4.checkout.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.PriceTextView;

public class CartListAdapter$PromotionViewHolder$$ViewBinder<T extends CartListAdapter.PromotionViewHolder> implements ButterKnife.ViewBinder<T> {
  public CartListAdapter$PromotionViewHolder$$ViewBinder() {
  }

  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing title or amount view makes findRequiredView fail, naming the field in its message.
    view = (View)finder.findRequiredView(source, R.id.title, "field \'title\'");
    target.title = (TextView)finder.castView(view, R.id.title, "field \'title\'");
    view = (View)finder.findRequiredView(source, R.id.amount, "field \'amount\'");
    target.amount = (PriceTextView)finder.castView(view, R.id.amount, "field \'amount\'");
  }

  public void unbind(T target) {
    target.title = null;
    target.amount = null;
  }
}
