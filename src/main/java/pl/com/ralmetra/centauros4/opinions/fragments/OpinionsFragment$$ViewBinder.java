/*
 * Binds the fragment's recycler view and load-more progress bar from its layout and clears both on
 * unbind; bind fails if either id is missing from the source view.
 */
package pl.com.ralmetra.centauros4.opinions.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class OpinionsFragment$$ViewBinder<T extends OpinionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.opinions_recycler_view, "field 'opinionsRecyclerView'");
    target.opinionsRecyclerView = finder.castView(view, R.id.opinions_recycler_view, "field 'opinionsRecyclerView'");
    view = finder.findRequiredView(source, R.id.load_more_progress_bar, "field 'loadMore'");
    target.loadMore = finder.castView(view, R.id.load_more_progress_bar, "field 'loadMore'");
  }

  /**
   * Nulls both so the fragment holds no view references afterwards.
   */
  @Override public void unbind(T target) {
    target.opinionsRecyclerView = null;
    target.loadMore = null;
  }
}
