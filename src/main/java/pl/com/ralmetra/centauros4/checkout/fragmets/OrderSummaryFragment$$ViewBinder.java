/*
 * Connects the views of an inflated order summary layout to OrderSummaryFragment. It fills the
 * button, recycler and price fields on bind, attaches the click handler that places the order, and
 * clears the three references again on unbind.
 */
package pl.com.ralmetra.centauros4.checkout.fragmets;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.PriceTextView;

public class OrderSummaryFragment$$ViewBinder<T extends OrderSummaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.make_order, "field 'makeOrderButton' and method 'onClickSaveOrder'");
    target.makeOrderButton = finder.castView(view, R.id.make_order, "field 'makeOrderButton'");
    // A debouncing listener drops rapid repeat taps, so one quick double tap triggers
    // onClickSaveOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickSaveOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.order_summary_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.order_summary_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.overall_price, "field 'overallPrice'");
    target.overallPrice = finder.castView(view, R.id.overall_price, "field 'overallPrice'");
  }

  /**
   * Drops the view references so the fragment no longer holds the destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.makeOrderButton = null;
    target.recyclerView = null;
    target.overallPrice = null;
  }
}
