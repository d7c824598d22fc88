/*
 * Binds the navigation header's five views to a NavigationHeaderAdapter and hooks four of them to
 * its onButtonClick; unbind clears the same fields. Every lookup uses findRequiredView, so bind
 * throws if the header layout lacks any of these IDs, and the quoted string names the field in the
 * error.
 */
package pl.com.ralmetra.centauros4.basic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class NavigationHeaderAdapter$$ViewBinder<T extends NavigationHeaderAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation_header_user, "field 'userTextView' and method 'onButtonClick'");
    target.userTextView = finder.castView(view, R.id.navigation_header_user, "field 'userTextView'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap calls onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.navigation_header_login, "field 'loginTextView' and method 'onButtonClick'");
    target.loginTextView = finder.castView(view, R.id.navigation_header_login, "field 'loginTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // The extra text view is bound only as a field and gets no click listener, matching its
    // absence from the @OnClick list.
    view = finder.findRequiredView(source, R.id.navigation_header_extratext, "field 'extraTextView'");
    target.extraTextView = finder.castView(view, R.id.navigation_header_extratext, "field 'extraTextView'");
    view = finder.findRequiredView(source, R.id.navigation_header_register, "field 'registerTextView' and method 'onButtonClick'");
    target.registerTextView = finder.castView(view, R.id.navigation_header_register, "field 'registerTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.navigation_header_avatar, "field 'avatarImageView' and method 'onButtonClick'");
    target.avatarImageView = finder.castView(view, R.id.navigation_header_avatar, "field 'avatarImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.userTextView = null;
    target.loginTextView = null;
    target.extraTextView = null;
    target.registerTextView = null;
    target.avatarImageView = null;
  }
}
