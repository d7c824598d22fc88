/*
 * Binds the quote TextView of a QuoteView on bind and clears that field on unbind; a missing or
 * mistyped view makes bind throw.
 */
package pl.com.ralmetra.centauros4.CRM.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class QuoteView$$ViewBinder<T extends QuoteView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.quote, "field 'quote'");
    target.quote = finder.castView(view, R.id.quote, "field 'quote'");
  }

  @Override public void unbind(T target) {
    target.quote = null;
  }
}
