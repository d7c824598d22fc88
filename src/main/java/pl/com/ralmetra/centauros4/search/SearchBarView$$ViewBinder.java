/*
 * Connects a SearchBarView to its views. bind finds the required text field and the start-search
 * button under source and stores the cast field on the target. Button clicks go through a
 * debouncing listener to onClickSearchButton. unbind clears only the field.
 */
package pl.com.ralmetra.centauros4.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class SearchBarView$$ViewBinder<T extends SearchBarView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, using the quoted description in
    // its message.
    view = finder.findRequiredView(source, R.id.search_bar_text, "field 'searchBarEditText'");
    target.searchBarEditText = finder.castView(view, R.id.search_bar_text, "field 'searchBarEditText'");
    view = finder.findRequiredView(source, R.id.search_bar_start_search, "method 'onClickSearchButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClickSearchButton();
        }
      });
  }

  @Override public void unbind(T target) {
    target.searchBarEditText = null;
  }
}
