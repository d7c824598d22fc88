/*
 * Connects NoProductFragment's scan-again button to onClickScanAgain when ButterKnife.bind runs on
 * the fragment. The listener is debounced, so taps in quick succession run the method once. unbind
 * has nothing to release because no view references are kept.
 */
package pl.com.ralmetra.centauros4.scanner.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class NoProductFragment$$ViewBinder<T extends NoProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails if the layout has no scanner_scan_again view; the text describes the binding in that
    // error.
    view = finder.findRequiredView(source, R.id.scanner_scan_again, "method 'onClickScanAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanAgain();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
