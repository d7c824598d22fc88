/*
 * Binds NewsFragment.viewPager to the news_pager view, which findRequiredView requires to exist,
 * and clears the field in unbind.
 */
package pl.com.ralmetra.centauros4.news.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class NewsFragment$$ViewBinder<T extends pl.com.ralmetra.centauros4.news.fragments.NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.news_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
  }
}
