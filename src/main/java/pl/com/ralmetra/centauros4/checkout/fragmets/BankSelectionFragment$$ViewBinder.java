/*
 * Connects BankSelectionFragment's bankSelectionRecycler field to the view with id
 * bank_selection_recycler in bind, which throws through the finder if that id is missing from the
 * source, and sets the field back to null in unbind.
 */
package pl.com.ralmetra.centauros4.checkout.fragmets;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class BankSelectionFragment$$ViewBinder<T extends BankSelectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_selection_recycler, "field 'bankSelectionRecycler'");
    target.bankSelectionRecycler = finder.castView(view, R.id.bank_selection_recycler, "field 'bankSelectionRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.bankSelectionRecycler = null;
  }
}
