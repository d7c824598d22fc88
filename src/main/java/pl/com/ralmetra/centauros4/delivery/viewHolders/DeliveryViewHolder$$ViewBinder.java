/*
 * Wires a DeliveryViewHolder to its layout. bind looks up five required views and casts them into
 * the holder's fields. It then attaches click listeners that forward the details and select
 * buttons to the holder's onClickDetail and onClickSelect. unbind clears only the view fields.
 */
package pl.com.ralmetra.centauros4.delivery.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class DeliveryViewHolder$$ViewBinder<T extends DeliveryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated layout, so a renamed id shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.delivery_header_image, "field 'imageView'");
    holder.imageView = finder.castView(view, R.id.delivery_header_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.delivery_header_title, "field 'titleTextView'");
    holder.titleTextView = finder.castView(view, R.id.delivery_header_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.delivery_header_price, "field 'costTextView'");
    holder.costTextView = finder.castView(view, R.id.delivery_header_price, "field 'costTextView'");
    view = finder.findRequiredView(source, R.id.delivery_header_delivery, "field 'deliveryTextView'");
    holder.deliveryTextView = finder.castView(view, R.id.delivery_header_delivery, "field 'deliveryTextView'");
    view = finder.findRequiredView(source, R.id.delivery_header_reception, "field 'receptionTextView'");
    holder.receptionTextView = finder.castView(view, R.id.delivery_header_reception, "field 'receptionTextView'");
    // The details and select buttons are not stored in fields; they get only listeners.
    // DebouncingOnClickListener drops a second tap that comes before the first is handled, so a
    // quick double tap calls the holder once.
    view = finder.findRequiredView(source, R.id.delivery_header_details, "method 'onClickDetail'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        holder.onClickDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.delivery_header_select, "method 'onClickSelect'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        holder.onClickSelect();
      }
    });
  }

  /**
   * Nulls the five view fields only; the click listeners stay on the views and still point at the
   * holder.
   */
  @Override public void unbind(T holder) {
    holder.imageView = null;
    holder.titleTextView = null;
    holder.costTextView = null;
    holder.deliveryTextView = null;
    holder.receptionTextView = null;
  }
}
