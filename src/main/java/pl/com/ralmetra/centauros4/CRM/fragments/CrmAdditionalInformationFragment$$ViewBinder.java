/*
 * Connects CrmAdditionalInformationFragment's title, its sex and birthday fields, their input
 * layouts and the next button to the inflated layout. bind stores each required view on the target
 * after casting it. The sex and birthday fields also get click handlers that open their dialogs,
 * and the next button gets onClickNext. unbind nulls the five stored fields.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class CrmAdditionalInformationFragment$$ViewBinder<T extends CrmAdditionalInformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crm_additional_information_title, "field 'crmTitle'");
    target.crmTitle = finder.castView(view, R.id.crm_additional_information_title, "field 'crmTitle'");
    // This view serves as both a field and a click target, so its description names both, and a
    // missing id reports both.
    view = finder.findRequiredView(source, R.id.sex, "field 'sexEditText' and method 'onClickSex'");
    target.sexEditText = finder.castView(view, R.id.sex, "field 'sexEditText'");
    // Debouncing drops repeat clicks until the main thread re-enables the listener, so a double
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSex();
      }
    });
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthdayEditText' and method 'onClickBirthdayChoice'");
    target.birthdayEditText = finder.castView(view, R.id.birthday, "field 'birthdayEditText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBirthdayChoice();
      }
    });
    view = finder.findRequiredView(source, R.id.input_layout_sex, "field 'sexInputLayout'");
    target.sexInputLayout = finder.castView(view, R.id.input_layout_sex, "field 'sexInputLayout'");
    view = finder.findRequiredView(source, R.id.input_layout_birthay, "field 'birthdayInputLayout'");
    target.birthdayInputLayout = finder.castView(view, R.id.input_layout_birthay, "field 'birthdayInputLayout'");
    // The next button is looked up only for its click handler and is not stored on the target.
    view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.crmTitle = null;
    target.sexEditText = null;
    target.birthdayEditText = null;
    target.sexInputLayout = null;
    target.birthdayInputLayout = null;
  }
}
