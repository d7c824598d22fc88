/*
 * Connects CrmBasicInfoFragment to its inflated layout. bind looks up each required view in source
 * by id and casts it into the matching field of the target. It also routes clicks and long clicks
 * on the sex and birthday views, and clicks on the next view, to the target's handler methods.
 * unbind clears the eight view fields again. bind must run after the layout exists, because every
 * lookup is required; the fragment reaches it through ButterKnife.bind in onCreateView.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class CrmBasicInfoFragment$$ViewBinder<T extends pl.com.ralmetra.centauros4.CRM.fragments.CrmBasicInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is absent from source, so a layout
    // missing any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.name, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.name, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.surname, "field 'surnameEditText'");
    target.surnameEditText = finder.castView(view, R.id.surname, "field 'surnameEditText'");
    view = finder.findRequiredView(source, R.id.input_layout_name, "field 'nameInputLayout'");
    target.nameInputLayout = finder.castView(view, R.id.input_layout_name, "field 'nameInputLayout'");
    view = finder.findRequiredView(source, R.id.input_layout_birthday, "field 'birthdayInputLayout'");
    target.birthdayInputLayout = finder.castView(view, R.id.input_layout_birthday, "field 'birthdayInputLayout'");
    view = finder.findRequiredView(source, R.id.input_layout_sex, "field 'sexInputLayout'");
    target.sexInputLayout = finder.castView(view, R.id.input_layout_sex, "field 'sexInputLayout'");
    view = finder.findRequiredView(source, R.id.input_layout_surname, "field 'surnameInputLayout'");
    target.surnameInputLayout = finder.castView(view, R.id.input_layout_surname, "field 'surnameInputLayout'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sexEditText', method 'onClickSex', and method 'onLongClickSex'");
    target.sexEditText = finder.castView(view, R.id.sex, "field 'sexEditText'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens only one sex dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickSex();
      }
    });
    // Returning the handler's result lets the fragment decide whether the long press is consumed;
    // its handler always returns true.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View view) {
        return target.onLongClickSex();
      }
    });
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
    // The next button only gets a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickNext();
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.nameEditText = null;
    target.surnameEditText = null;
    target.nameInputLayout = null;
    target.birthdayInputLayout = null;
    target.sexInputLayout = null;
    target.surnameInputLayout = null;
    target.sexEditText = null;
    target.birthdayEditText = null;
  }
}
