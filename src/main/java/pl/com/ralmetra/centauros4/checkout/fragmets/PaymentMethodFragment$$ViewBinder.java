/*
 * Connects the payment RecyclerView of an inflated layout to PaymentMethodFragment on bind and
 * clears the reference on unbind.
 */
package pl.com.ralmetra.centauros4.checkout.fragmets;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class PaymentMethodFragment$$ViewBinder<T extends PaymentMethodFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The bind fails with an error naming this field if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.payment_recycler, "field 'paymentRecycler'");
    target.paymentRecycler = finder.castView(view, R.id.payment_recycler, "field 'paymentRecycler'");
  }

  @Override public void unbind(T target) {
    target.paymentRecycler = null;
  }
}
