/*
 * Wires InvoiceSelectSwitchViewHolder to its layout. bind finds the required title and switch_view
 * views, stores them in the holder's fields, and sends each checked-state change of the switch to
 * onClickSwitch. unbind clears both fields.
 */
package pl.com.ralmetra.centauros4.shipping.adapters;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ShippingFormAdapter$InvoiceSelectSwitchViewHolder$$ViewBinder<T extends ShippingFormAdapter.InvoiceSelectSwitchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // This view is used twice: it is cast into switchView and it receives the change listener
    // below.
    view = finder.findRequiredView(source, R.id.switch_view, "field 'switchView' and method 'onClickSwitch'");
    target.switchView = finder.castView(view, R.id.switch_view, "field 'switchView'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton button,
          boolean isChecked
        ) {
          // Programmatic setChecked calls arrive here too, and the holder's updating flag is what
          // filters those out.
          target.onClickSwitch(isChecked);
        }
      });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.switchView = null;
  }
}
