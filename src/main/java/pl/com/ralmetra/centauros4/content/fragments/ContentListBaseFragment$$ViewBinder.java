/*
 * Binds the fragment's list RecyclerView and loading ProgressBar by id from the inflated view,
 * casting each to its field type. Both fields are nulled on unbind, so the fragment keeps no view
 * references after its view is gone.
 */
package pl.com.ralmetra.centauros4.content.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ContentListBaseFragment$$ViewBinder<T extends ContentListBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_list_recycler_view, "field 'contentsRecycler'");
    target.contentsRecycler = view == null ? null : finder.castView(view, R.id.article_list_recycler_view, "field 'contentsRecycler'");
    view = finder.findRequiredView(source, R.id.loading_content_progress_bar, "field 'loadingContent'");
    target.loadingContent = view == null ? null : finder.castView(view, R.id.loading_content_progress_bar, "field 'loadingContent'");
  }

  @Override public void unbind(T target) {
    target.contentsRecycler = null;
    target.loadingContent = null;
  }
}
