/*
 * Extends the base activity's binder with four views of the scroll layout, and the parent binds
 * and unbinds its own fields first. The fab menu, top container and banner are optional and become
 * null when the layout lacks them. The app bar is required, so bind throws if it is missing.
 */
package pl.com.ralmetra.centauros4.basic;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ScrollBaseActivity$$ViewBinder<T extends ScrollBaseActivity> extends RalmetraBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.fab_menu, null);
    target.fabMenuView = finder.castView(view, R.id.fab_menu, "field 'fabMenuView'");
    view = finder.findOptionalView(source, R.id.top_view_container, null);
    target.frameLayout = finder.castView(view, R.id.top_view_container, "field 'frameLayout'");
    view = finder.findOptionalView(source, R.id.bannerView, null);
    target.bannerViewPager = finder.castView(view, R.id.bannerView, "field 'bannerViewPager'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.fabMenuView = null;
    target.frameLayout = null;
    target.bannerViewPager = null;
    target.appBarLayout = null;
  }
}
