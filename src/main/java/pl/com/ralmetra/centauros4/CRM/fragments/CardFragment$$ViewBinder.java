/*
 * Connects CardFragment's view fields and its join-button click to the inflated layout for
 * ButterKnife. bind looks up each required view by id, casts it to the field's type and stores it
 * on the target. It then attaches the click handler to the join button. unbind clears the stored
 * fields again.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class CardFragment$$ViewBinder<T extends CardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed layout id shows up at bind time.
    view = finder.findRequiredView(source, R.id.card_barcode, "field 'barcodeImageView'");
    target.barcodeImageView = finder.castView(view, R.id.card_barcode, "field 'barcodeImageView'");
    view = finder.findRequiredView(source, R.id.card_number, "field 'barcodeNumberTextView'");
    target.barcodeNumberTextView = finder.castView(view, R.id.card_number, "field 'barcodeNumberTextView'");
    view = finder.findRequiredView(source, R.id.card_rabat_value, "field 'rabatTextView'");
    target.rabatTextView = finder.castView(view, R.id.card_rabat_value, "field 'rabatTextView'");
    view = finder.findRequiredView(source, R.id.card_percent_value, "field 'rabatPercentTextView'");
    target.rabatPercentTextView = finder.castView(view, R.id.card_percent_value, "field 'rabatPercentTextView'");
    view = finder.findRequiredView(source, R.id.profile_join_rossman, "field 'joinCrmLayout'");
    target.joinCrmLayout = finder.castView(view, R.id.profile_join_rossman, "field 'joinCrmLayout'");
    view = finder.findRequiredView(source, R.id.card_layout, "field 'cardLayout'");
    target.cardLayout = finder.castView(view, R.id.card_layout, "field 'cardLayout'");
    view = finder.findRequiredView(source, R.id.join_ralmetra, "method 'onClickJoin'");
    // The debouncing listener ignores a repeat click until the main thread re-enables it, so a
    // fast double tap runs onClickJoin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickJoin();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.barcodeImageView = null;
    target.barcodeNumberTextView = null;
    target.rabatTextView = null;
    target.rabatPercentTextView = null;
    target.joinCrmLayout = null;
    target.cardLayout = null;
  }
}
