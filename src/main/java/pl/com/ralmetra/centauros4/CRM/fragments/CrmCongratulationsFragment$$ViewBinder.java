/*
 * Connects CrmCongratulationsFragment to its layout. bind stores the text view in
 * crmCongratulationsText and sends debounced clicks on check_promotions to onClickCheckPromotion.
 * unbind clears that one field.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class CrmCongratulationsFragment$$ViewBinder<T extends pl.com.ralmetra.centauros4.CRM.fragments.CrmCongratulationsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crm_congratulations_text1, "field 'crmCongratulationsText'");
    target.crmCongratulationsText = finder.castView(view, R.id.crm_congratulations_text1, "field 'crmCongratulationsText'");
    // The button is looked up only to attach the listener, so there is no field for unbind to
    // clear.
    view = finder.findRequiredView(source, R.id.check_promotions, "method 'onClickCheckPromotion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickCheckPromotion();
      }
    });
  }

  @Override public void unbind(T target) {
    target.crmCongratulationsText = null;
  }
}
