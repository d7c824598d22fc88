/*
 * Binds CrmRegisterOptionFragment's three radio buttons to its fields. Clicks on the next view go
 * to onClickNext through a debouncing listener that drops repeated clicks in the same frame. Every
 * lookup is required, so a layout missing any of these ids fails in bind. unbind clears the three
 * fields but leaves the listener on the view.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class CrmRegisterOptionFragment$$ViewBinder<T extends CrmRegisterOptionFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_only_ralmetra, "field 'onlyRalmetra'");
    target.onlyRalmetra = finder.castView(view, R.id.register_only_ralmetra, "field 'onlyRalmetra'");
    view = finder.findRequiredView(source, R.id.register_only_rossne, "field 'onlyRossne'");
    target.onlyRossne = finder.castView(view, R.id.register_only_rossne, "field 'onlyRossne'");
    view = finder.findRequiredView(source, R.id.both, "field 'both'");
    target.both = finder.castView(view, R.id.both, "field 'both'");
    view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.onlyRalmetra = null;
    target.onlyRossne = null;
    target.both = null;
  }
}
