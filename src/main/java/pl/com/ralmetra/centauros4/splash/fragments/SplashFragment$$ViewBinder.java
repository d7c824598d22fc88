/*
 * Butter Knife binder for SplashFragment. bind looks up four required views by id in the given
 * source, casts them into the fragment's fields, and wires clicks on the close view to
 * onClickClose. unbind nulls the same four fields.
 */
package pl.com.ralmetra.centauros4.splash.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class SplashFragment$$ViewBinder<T extends SplashFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted text names the field in that
    // failure's message.
    view = finder.findRequiredView(source, R.id.splash_ralmetra_logo, "field 'logoImageView'");
    target.logoImageView = finder.castView(view, R.id.splash_ralmetra_logo, "field 'logoImageView'");
    view = finder.findRequiredView(source, R.id.splash_ralmetra_close, "field 'closeImageView' and method 'onClickClose'");
    target.closeImageView = finder.castView(view, R.id.splash_ralmetra_close, "field 'closeImageView'");
    // The debouncing listener ignores clicks that come too soon after the previous one, so a quick
    // double tap calls onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.splash_banner_view, "field 'bannerImageView'");
    target.bannerImageView = finder.castView(view, R.id.splash_banner_view, "field 'bannerImageView'");
    view = finder.findRequiredView(source, R.id.splash_banner_progress, "field 'bannerProgressBar'");
    target.bannerProgressBar = finder.castView(view, R.id.splash_banner_progress, "field 'bannerProgressBar'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the view.
    target.logoImageView = null;
    target.closeImageView = null;
    target.bannerImageView = null;
    target.bannerProgressBar = null;
  }
}
