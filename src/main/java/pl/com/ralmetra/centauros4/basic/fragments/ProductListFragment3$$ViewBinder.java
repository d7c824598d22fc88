/*
 * Binds the five views of the ProductListFragment3 layout to its fields by resource id, and clears
 * them again in unbind. bind has to run on an already inflated hierarchy, because every id is
 * looked up in source. The quoted field names only label the library's error when a view is
 * missing or has the wrong type.
 */
package pl.com.ralmetra.centauros4.basic.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ProductListFragment3$$ViewBinder<T extends ProductListFragment3> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the required view, which fails at once if the id is absent, then casts
   * it to the field's declared type, so a layout change surfaces here rather than as a later null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.products_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.products_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.products_loader, "field 'loadStandardProgressBar'");
    target.loadStandardProgressBar = finder.castView(view, R.id.products_loader, "field 'loadStandardProgressBar'");
    view = finder.findRequiredView(source, R.id.products_loader_more, "field 'loadMoreProgressBar'");
    target.loadMoreProgressBar = finder.castView(view, R.id.products_loader_more, "field 'loadMoreProgressBar'");
    view = finder.findRequiredView(source, R.id.products_empty, "field 'epmtyTextView'");
    target.epmtyTextView = finder.castView(view, R.id.products_empty, "field 'epmtyTextView'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'listTitle'");
    target.listTitle = finder.castView(view, R.id.list_title, "field 'listTitle'");
  }

  /**
   * Nulling every bound field stops the fragment from holding views it no longer shows.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.loadStandardProgressBar = null;
    target.loadMoreProgressBar = null;
    target.epmtyTextView = null;
    target.listTitle = null;
  }
}
