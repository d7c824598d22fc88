/*
 * Connects CrmExpectBabyFragment to its layout. The birthday field is stored and gets a debounced
 * click handler plus a long-click handler, the input layout is stored for error messages, and
 * button_next gets only a click handler. unbind clears the two fields.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class CrmExpectBabyFragment$$ViewBinder<T extends pl.com.ralmetra.centauros4.CRM.fragments.CrmExpectBabyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails with this description if R.id.birthday is missing from the layout.
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthdayEditText', method 'onClickBirthdayChoice', and method 'onLongClickBirthday'");
    target.birthdayEditText = finder.castView(view, R.id.birthday, "field 'birthdayEditText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBirthdayChoice();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View view) {
        return target.onLongClickBirthday();
      }
    });
    view = finder.findRequiredView(source, R.id.birthday_layout_name, "field 'birthdayInputLayout'");
    target.birthdayInputLayout = finder.castView(view, R.id.birthday_layout_name, "field 'birthdayInputLayout'");
    view = finder.findRequiredView(source, R.id.button_next, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.birthdayEditText = null;
    target.birthdayInputLayout = null;
  }
}
