/*
 * Binds CrmRossneFragment's two radio buttons and its cancel button to fields. Clicks on cancel go
 * to onClickSkip and clicks on next go to onClickNext, each through a debouncing listener that
 * drops repeated clicks in the same frame. unbind nulls the three fields only.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class CrmRossneFragment$$ViewBinder<T extends CrmRossneFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expect_baby, "field 'expectBaby'");
    target.expectBaby = finder.castView(view, R.id.expect_baby, "field 'expectBaby'");
    view = finder.findRequiredView(source, R.id.own_baby, "field 'ownChild'");
    target.ownChild = finder.castView(view, R.id.own_baby, "field 'ownChild'");
    // One lookup of the cancel view both stores it and attaches its listener. If the layout lacks
    // the id, bind fails with this description.
    view = finder.findRequiredView(source, R.id.cancel, "field 'skipRossneButton' and method 'onClickSkip'");
    target.skipRossneButton = finder.castView(view, R.id.cancel, "field 'skipRossneButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickSkip();
      }
    });
    view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.expectBaby = null;
    target.ownChild = null;
    target.skipRossneButton = null;
  }
}
