/*
 * ButterKnife binder wiring LoginFragment's layout: it stores the login, password, note and
 * employee-note views in the fragment's fields and attaches listeners that forward focus changes,
 * show-password clicks, login clicks and long clicks, and forgot-password clicks to the fragment's
 * methods. Each view is looked up once with findRequiredView, and that reference serves both its
 * field and its listeners. unbind() clears only the four fields; the listeners stay on the views
 * and go away with the layout.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rengwuxian.materialedittext.MaterialEditText;

import pl.com.ralmetra.centauros4.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rossne_login, "field 'loginEditText' and method 'onFocusChange'");
    target.loginEditText = finder.castView(view, R.id.rossne_login, "field 'loginEditText'");
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          // Both focus listeners call the same onFocusChange, passing the focus flag first and the
          // view cast to EditText second, so the fragment tells the two fields apart by id.
          target.onFocusChange(p1, 
          finder.<android.widget.EditText>castParam(p0, "onFocusChange", 0, "onFocusChange", 1));
        }
      });
    view = finder.findRequiredView(source, R.id.rossne_password, "field 'passwordEditText' and method 'onFocusChange'");
    target.passwordEditText = finder.castView(view, R.id.rossne_password, "field 'passwordEditText'");
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          target.onFocusChange(p1, 
          finder.<android.widget.EditText>castParam(p0, "onFocusChange", 0, "onFocusChange", 1));
        }
      });
    view = finder.findRequiredView(source, R.id.login_note, "field 'loginNote'");
    target.loginNote = finder.castView(view, R.id.login_note, "field 'loginNote'");
    view = finder.findRequiredView(source, R.id.works_in_ralmetra, "field 'worksInRalmetra'");
    target.worksInRalmetra = finder.castView(view, R.id.works_in_ralmetra, "field 'worksInRalmetra'");
    view = finder.findRequiredView(source, R.id.login_show_password, "method 'showPassword'");
    // A debounced listener, so a quick double tap does not toggle the password twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.showPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.rossne_button_login, "method 'onClickLogin' and method 'onLongClickLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickLogin();
        }
      });
    // Hands onLongClickLogin's return value straight back to the view system as the long-click
    // result.
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          return target.onLongClickLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.rossne_button_loginProblem, "method 'onClickForgetPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickForgetPassword();
        }
      });
  }

  /**
   * Only the fields are cleared; bound methods hold nothing that needs clearing here.
   */
  @Override
  public void unbind(T target) {
    target.loginEditText = null;
    target.passwordEditText = null;
    target.loginNote = null;
    target.worksInRalmetra = null;
  }
}
