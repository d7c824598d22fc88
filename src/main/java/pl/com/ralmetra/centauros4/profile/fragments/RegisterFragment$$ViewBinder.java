/*
 * Wires a RegisterFragment to its inflated layout. bind looks up each required view by id, casts
 * it into the fragment's fields, and attaches focus, text-change and click listeners that forward
 * to the fragment's handler methods. unbind clears the view fields afterwards. The description
 * strings passed to the finder name the field and methods, so a missing or mistyped view gives a
 * readable error. Only the login, email and password fields get focus listeners, and only login
 * and email get text watchers.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused throughout: each lookup replaces it, and the listeners below
   * attach to whichever view was looked up just before them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rossne_register_nick_progress, "field 'loginProgress'");
    target.loginProgress = finder.castView(view, R.id.rossne_register_nick_progress, "field 'loginProgress'");
    view = finder.findRequiredView(source, R.id.rossne_register_email_progress, "field 'emailProgress'");
    target.emailProgress = finder.castView(view, R.id.rossne_register_email_progress, "field 'emailProgress'");
    view = finder.findRequiredView(source, R.id.rossne_register_nick, "field 'loginEditText', method 'onLoginTextFokusChange', and method 'onLoginTextChanged'");
    target.loginEditText = finder.castView(view, R.id.rossne_register_nick, "field 'loginEditText'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(android.view.View p0, boolean p1) {
        // Only the login handler receives the focused view itself, cast to EditText through
        // castParam. The email and password handlers receive just the focus flag.
        target.onLoginTextFokusChange(
          finder.<EditText>castParam(p0, "onFocusChange", 0, "onLoginTextFokusChange", 0),
          p1);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged forwards to the fragment. The other two TextWatcher callbacks are
      // empty, so the fragment is told once per edit and no text is passed along.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onLoginTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.rossne_register_email, "field 'emailEditText', method 'onEmailTextFokusChange', and method 'onEmailTextChanged'");
    target.emailEditText = finder.castView(view, R.id.rossne_register_email, "field 'emailEditText'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(android.view.View p0, boolean p1) {
        target.onEmailTextFokusChange(
          p1);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.rossne_register_password, "field 'passwordEditText' and method 'onPasswordTextFocusChange'");
    target.passwordEditText = finder.castView(view, R.id.rossne_register_password, "field 'passwordEditText'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(android.view.View p0, boolean p1) {
        target.onPasswordTextFocusChange(
          p1);
      }
    });
    view = finder.findRequiredView(source, R.id.register_agremments, "field 'agreementsLinearLayout'");
    target.agreementsLinearLayout = finder.castView(view, R.id.register_agremments, "field 'agreementsLinearLayout'");
    // The register button and the show-password toggle are looked up only to attach click
    // listeners; they are not stored on the target.
    view = finder.findRequiredView(source, R.id.rossne_register_register, "method 'onClickRegister'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap leads to
    // one onClickRegister call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClickRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.register_show_password, "method 'changeShowPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.changeShowPassword();
      }
    });
  }

  /**
   * Only the six bound fields are cleared. The listeners stay attached to the views and still
   * refer to the target.
   */
  @Override public void unbind(T target) {
    target.loginProgress = null;
    target.emailProgress = null;
    target.loginEditText = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.agreementsLinearLayout = null;
  }
}
