/*
 * Binds views from the activity's layout into the fields of a RalmetraBaseActivity and wires three
 * bottom-toolbar buttons to its click handler; unbind clears the view fields again. Every lookup
 * is optional, so a layout that lacks an id leaves that field null instead of failing, and a
 * missing button simply gets no listener.
 */
package pl.com.ralmetra.centauros4.basic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

/**
 * Typed on the activity class so that a subclass can reuse this binder; bind runs when
 * ButterKnife.bind(activity) is called, which is after setContentView in the activity's onCreate.
 */
public class RalmetraBaseActivity$$ViewBinder<T extends pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findOptionalView returns null when the id is absent, and castView converts the result to the
    // field's declared type; the quoted field name only labels the cast error message.
    target.appBarLayout = finder.castView((View) finder.findOptionalView(source, R.id.app_bar_layout, null), R.id.app_bar_layout, "field 'appBarLayout'");
    target.toolbar = finder.castView((View) finder.findOptionalView(source, R.id.toolbar, null), R.id.toolbar, "field 'toolbar'");
    target.loginToolbar = finder.castView((View) finder.findOptionalView(source, R.id.login_toolbar, null), R.id.login_toolbar, "field 'loginToolbar'");
    target.fabMenuView = finder.castView((View) finder.findOptionalView(source, R.id.fab_menu, null), R.id.fab_menu, "field 'fabMenuView'");
    target.coordinatorLayout = finder.castView((View) finder.findOptionalView(source, R.id.base_activity_coordinator_layout, null), R.id.base_activity_coordinator_layout, "field 'coordinatorLayout'");
    target.bannerViewPager = finder.castView((View) finder.findOptionalView(source, R.id.bannerView, null), R.id.bannerView, "field 'bannerViewPager'");
    target.bootomToolbar = finder.castView((View) finder.findOptionalView(source, R.id.bottom_toolbat, null), R.id.bottom_toolbat, "field 'bootomToolbar'");
    target.bottomHelpToolbar = finder.castView((View) finder.findOptionalView(source, R.id.help_toolbar_bootom, null), R.id.help_toolbar_bootom, "field 'bottomHelpToolbar'");
    target.offerNumberTextView = finder.castView((View) finder.findOptionalView(source, R.id.bootom_toolbar_offerNumber, null), R.id.bootom_toolbar_offerNumber, "field 'offerNumberTextView'");
    target.forYouTextView = finder.castView((View) finder.findOptionalView(source, R.id.bootom_toolbar_for_you_text, null), R.id.bootom_toolbar_for_you_text, "field 'forYouTextView'");
    target.forYouImageTextView = finder.castView((View) finder.findOptionalView(source, R.id.bootom_toolbar_for_you_text_image, null), R.id.bootom_toolbar_for_you_text_image, "field 'forYouImageTextView'");
    View view;
    // All three buttons share the one handler, which tells them apart by view id, so the id set
    // here must match a case in BootomToolbarClick.
    view = finder.findOptionalView(source, R.id.bootom_toolbar_button1, null);
    if (view != null) {
      // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not start two
      // activities.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.BootomToolbarClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.bootom_toolbar_button2, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.BootomToolbarClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.bootom_toolbar_button3, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.BootomToolbarClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the click listeners stay attached to their views.
    target.appBarLayout = null;
    target.toolbar = null;
    target.loginToolbar = null;
    target.fabMenuView = null;
    target.coordinatorLayout = null;
    target.bannerViewPager = null;
    target.bootomToolbar = null;
    target.bottomHelpToolbar = null;
    target.offerNumberTextView = null;
    target.forYouTextView = null;
    target.forYouImageTextView = null;
  }
}
