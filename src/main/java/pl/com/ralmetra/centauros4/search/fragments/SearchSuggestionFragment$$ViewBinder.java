/*
 * Copies the fragment's recycler view and empty-state text view from an inflated layout into its
 * fields in bind, and sets both back to null in unbind. The text passed with each lookup names the
 * field in the error reported when a required view id is absent from the layout.
 */
package pl.com.ralmetra.centauros4.search.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class SearchSuggestionFragment$$ViewBinder<T extends SearchSuggestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.search_recycle_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyText, "field 'textView'");
    target.textView = finder.castView(view, R.id.emptyText, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.textView = null;
  }
}
