/*
 * Connects a BabyInfoView to its inflated layout. bind looks up six views by id in source, casts
 * each into the matching target field, and puts click and long-click handlers on the sex and
 * birthday views; unbind clears the six fields. findRequiredView and castView throw when a view is
 * missing or of the wrong type, naming the field from the description string.
 */
package pl.com.ralmetra.centauros4.CRM.views;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class BabyInfoView$$ViewBinder<T extends BabyInfoView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child_sex, "field 'sexTextView', method 'onClickSex', and method 'onLingClickSex'");
    target.sexTextView = finder.castView(view, R.id.child_sex, "field 'sexTextView'");
    // The debouncing listener drops repeated clicks arriving in quick succession, so a fast double
    // tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickSex();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(
        View v
      ) {
        // Returning true consumes the long press; the target always returns true, so a long press
        // never also fires the click handler.
        return target.onLingClickSex();
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.name, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthdayTextView', method 'onClickBirthday', and method 'onLingClickBirthday'");
    target.birthdayTextView = finder.castView(view, R.id.birthday, "field 'birthdayTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickBirthday();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(
        View v
      ) {
        return target.onLingClickBirthday();
      }
    });
    view = finder.findRequiredView(source, R.id.input_layout_sex, "field 'sexInputLayout'");
    target.sexInputLayout = finder.castView(view, R.id.input_layout_sex, "field 'sexInputLayout'");
    view = finder.findRequiredView(source, R.id.input_layout_name, "field 'nameInputLayout'");
    target.nameInputLayout = finder.castView(view, R.id.input_layout_name, "field 'nameInputLayout'");
    view = finder.findRequiredView(source, R.id.input_layout_birthday, "field 'birthdayInputLayout'");
    target.birthdayInputLayout = finder.castView(view, R.id.input_layout_birthday, "field 'birthdayInputLayout'");
  }

  /**
   * Listeners set in bind stay on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.sexTextView = null;
    target.nameEditText = null;
    target.birthdayTextView = null;
    target.sexInputLayout = null;
    target.nameInputLayout = null;
    target.birthdayInputLayout = null;
  }
}
