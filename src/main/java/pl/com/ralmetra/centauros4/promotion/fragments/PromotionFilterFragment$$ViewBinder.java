/*
 * ButterKnife binder that finds the fragment's two filter spinners by id in the given view and
 * stores them in its fields. unbind sets both fields back to null.
 */
package pl.com.ralmetra.centauros4.promotion.fragments;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class PromotionFilterFragment$$ViewBinder<T extends PromotionFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is missing, so the layout
    // must contain both spinners.
    view = finder.findRequiredView(source, R.id.news_category_spinner, "field 'categorySpinner'");
    target.categorySpinner = finder.castView(view, R.id.news_category_spinner, "field 'categorySpinner'");
    view = finder.findRequiredView(source, R.id.news_sort_spinner, "field 'sortSpinner'");
    target.sortSpinner = finder.castView(view, R.id.news_sort_spinner, "field 'sortSpinner'");
  }

  @Override public void unbind(T target) {
    target.categorySpinner = null;
    target.sortSpinner = null;
  }
}
