/*
 * ButterKnife binder for BaseLoginFragment: bind() looks up the register_tabs and
 * register_view_pager views in the inflated source, casts them and stores them in the fragment's
 * tabs and registerViewPager fields; a missing view makes findRequiredView throw, and unbind()
 * nulls both fields so no stale views are kept.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class BaseLoginFragment$$ViewBinder<T extends BaseLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.register_tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.register_view_pager, "field 'registerViewPager'");
    target.registerViewPager = finder.castView(view, R.id.register_view_pager, "field 'registerViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tabs = null;
    target.registerViewPager = null;
  }
}
