/*
 * Connects an order row's views to an OrdrerHolder. bind looks up each view by resource id in
 * source, casts it into the matching holder field, and wires two click targets to holder methods;
 * unbind clears the field references. The holder triggers bind through ButterKnife.bind in its
 * constructor, so every id listed here must exist in the row layout.
 */
package pl.com.ralmetra.centauros4.profile.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class OrderAdapter$OrdrerHolder$$ViewBinder<T extends OrderAdapter.OrdrerHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field or method
    // so the failure message points at it.
    view = finder.findRequiredView(source, R.id.order_number, "field 'numberTextView'");
    target.numberTextView = finder.castView(view, R.id.order_number, "field 'numberTextView'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'statusTextView'");
    target.statusTextView = finder.castView(view, R.id.order_status, "field 'statusTextView'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.order_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.order_date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.order_date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.receive_code, "field 'receiveCode'");
    target.receiveCode = finder.castView(view, R.id.receive_code, "field 'receiveCode'");
    view = finder.findRequiredView(source, R.id.delivery_number, "field 'deliverNumber'");
    target.deliverNumber = finder.castView(view, R.id.delivery_number, "field 'deliverNumber'");
    view = finder.findRequiredView(source, R.id.delivery_method, "field 'deliveryMethod'");
    target.deliveryMethod = finder.castView(view, R.id.delivery_method, "field 'deliveryMethod'");
    view = finder.findRequiredView(source, R.id.order_pay, "method 'onClickPay'");
    // DebouncingOnClickListener drops a second tap that arrives before the main thread has
    // finished handling the first, so a quick double tap on pay produces one onClickPay call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPay();
      }
    });
    view = finder.findRequiredView(source, R.id.order_details, "method 'onClickDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDetail();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven view fields are cleared; the click listeners stay attached to the views
    // themselves.
    target.numberTextView = null;
    target.statusTextView = null;
    target.priceTextView = null;
    target.dateTextView = null;
    target.receiveCode = null;
    target.deliverNumber = null;
    target.deliveryMethod = null;
  }
}
