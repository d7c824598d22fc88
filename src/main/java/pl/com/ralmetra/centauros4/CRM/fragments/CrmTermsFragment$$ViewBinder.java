/*
 * Binds CrmTermsFragment's terms container field and sends clicks on join_to_program to
 * onClickJoinToProgram through a debouncing listener. Both ids are required, and unbind nulls only
 * the container field.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class CrmTermsFragment$$ViewBinder<T extends CrmTermsFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.terms_container, "field 'termsContainer'");
    target.termsContainer = finder.castView(view, R.id.terms_container, "field 'termsContainer'");
    // This view is looked up only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.join_to_program, "method 'onClickJoinToProgram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickJoinToProgram();
      }
    });
  }

  @Override public void unbind(T target) {
    target.termsContainer = null;
  }
}
