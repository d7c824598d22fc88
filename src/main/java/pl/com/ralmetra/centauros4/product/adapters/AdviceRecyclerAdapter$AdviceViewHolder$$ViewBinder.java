/*
 * ButterKnife view binder that fills the four view fields of an AdviceViewHolder from a card
 * layout. bind looks up each view by id in source and casts it to the field's type, and unbind
 * clears the fields again.
 */
package pl.com.ralmetra.centauros4.product.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class AdviceRecyclerAdapter$AdviceViewHolder$$ViewBinder<T extends AdviceRecyclerAdapter.AdviceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is missing from source,
    // so the card layout must contain all four ids.
    target.advicePic = finder.castView((View) finder.findRequiredView(source, R.id.advice_pic, "field 'advicePic'"), R.id.advice_pic, "field 'advicePic'");
    target.adviceTitle = finder.castView((View) finder.findRequiredView(source, R.id.advice_title, "field 'adviceTitle'"), R.id.advice_title, "field 'adviceTitle'");
    target.adviceContent = finder.castView((View) finder.findRequiredView(source, R.id.advice_content, "field 'adviceContent'"), R.id.advice_content, "field 'adviceContent'");
    target.card = finder.castView((View) finder.findRequiredView(source, R.id.card_advice, "field 'card'"), R.id.card_advice, "field 'card'");
  }

  /**
   * Nulling the fields drops the holder's references to the views.
   */
  @Override public void unbind(T target) {
    target.advicePic = null;
    target.adviceTitle = null;
    target.adviceContent = null;
    target.card = null;
  }
}
