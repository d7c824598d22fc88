/*
 * Connects a bank list row to its layout. bind looks up the image and name views by id, casts them
 * into the holder's fields, and puts a debounced click listener on the card that calls
 * onClickBankTile. unbind clears only the two view fields and leaves the listener on the card.
 */
package pl.com.ralmetra.centauros4.checkout.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class BankSelectionRecycleAdapter$BankViewHolder$$ViewBinder<T extends BankSelectionRecycleAdapter.BankViewHolder> implements ButterKnife.ViewBinder<T> {
  public BankSelectionRecycleAdapter$BankViewHolder$$ViewBinder() {
  }

  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.bank_image, "field \'bankImage\'");
    target.bankImage = (ImageView)finder.castView(view, R.id.bank_image, "field \'bankImage\'");
    view = (View)finder.findRequiredView(source, R.id.bank_name, "field \'bankName\'");
    target.bankName = (TextView)finder.castView(view, R.id.bank_name, "field \'bankName\'");
    // The card gets no field of its own; it is looked up only to carry the click handler. A
    // missing view makes findRequiredView fail with the quoted description.
    view = (View)finder.findRequiredView(source, R.id.bank_card, "method \'onClickBankTile\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBankTile();
      }
    });
  }

  public void unbind(T target) {
    target.bankImage = null;
    target.bankName = null;
  }
}
