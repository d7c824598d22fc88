/*
 * Butter Knife binder for EmployeeFragment. bind looks up three required views in the source by
 * id, casts them into the fragment's text view fields, and routes clicks on the employee_reg view
 * to onClickReg through a debouncing listener. unbind clears the three fields so the fragment
 * keeps no views after teardown, while the click listener stays on the view.
 */
package pl.com.ralmetra.centauros4.employee.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class EmployeeFragment$$ViewBinder<T extends EmployeeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.employee_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.employee_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.employee_value, "field 'valueTextView'");
    target.valueTextView = finder.castView(view, R.id.employee_value, "field 'valueTextView'");
    view = finder.findRequiredView(source, R.id.employee_dateText, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.employee_dateText, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.employee_reg, "method 'onClickReg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickReg();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.valueTextView = null;
    target.dateTextView = null;
  }
}
