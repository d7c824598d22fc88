/*
 * Binds the two spinners of NewsFilterFragment by resource id from the given source and clears
 * both fields again in unbind.
 */
package pl.com.ralmetra.centauros4.news.fragments;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class NewsFilterFragment$$ViewBinder<T extends pl.com.ralmetra.centauros4.news.fragments.NewsFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView requires the view to be present; the quoted text names the field in its
    // error message.
    view = finder.findRequiredView(source, R.id.news_category_spinner, "field 'categorySpinner'");
    target.categorySpinner = finder.castView(view, R.id.news_category_spinner, "field 'categorySpinner'");
    view = finder.findRequiredView(source, R.id.news_sort_spinner, "field 'sortSpinner'");
    target.sortSpinner = finder.castView(view, R.id.news_sort_spinner, "field 'sortSpinner'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views.
    target.categorySpinner = null;
    target.sortSpinner = null;
  }
}
