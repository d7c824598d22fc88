/*
 * Wires an OrderDetailFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it into the matching target field, and attaches debounced click listeners
 * that forward to the fragment's pay, cancel and accept handlers. unbind nulls the same nine
 * fields so the fragment no longer holds views after its view hierarchy is gone. bind must run
 * before any of these fields is read; OrderDetailFragment.onCreateView triggers it through
 * ButterKnife.bind.
 */
package pl.com.ralmetra.centauros4.order.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.PriceTextView;

public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, using the description string
    // to name the field, so a layout without one of these ids stops binding instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.text, "field 'title'");
    target.title = finder.castView(view, R.id.text, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.promotion_details, "field 'promotionDetails'");
    target.promotionDetails = finder.castView(view, R.id.promotion_details, "field 'promotionDetails'");
    // One looked-up view fills the payButton field and is also the click source, so the listener
    // goes on the found view rather than on the cast field.
    view = finder.findRequiredView(source, R.id.history_pay_button, "field 'payButton' and method 'onClickPay'");
    target.payButton = finder.castView(view, R.id.history_pay_button, "field 'payButton'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap reaches onClickPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickPay();
      }
    });
    view = finder.findRequiredView(source, R.id.history_cancel, "field 'cancelButton' and method 'onClickCancel'");
    target.cancelButton = finder.castView(view, R.id.history_cancel, "field 'cancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.history_submit, "field 'submitButton' and method 'onClickAccept'");
    target.submitButton = finder.castView(view, R.id.history_submit, "field 'submitButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickAccept();
      }
    });
    view = finder.findRequiredView(source, R.id.history_bootom, "field 'bottomLinearLayout'");
    target.bottomLinearLayout = finder.castView(view, R.id.history_bootom, "field 'bottomLinearLayout'");
    view = finder.findRequiredView(source, R.id.history_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.history_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.history_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.history_progress, "field 'progressBar'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.price = null;
    target.promotionDetails = null;
    target.payButton = null;
    target.cancelButton = null;
    target.submitButton = null;
    target.bottomLinearLayout = null;
    target.recyclerView = null;
    target.progressBar = null;
  }
}
