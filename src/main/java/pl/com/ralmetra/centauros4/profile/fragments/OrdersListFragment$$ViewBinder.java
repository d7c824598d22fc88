/*
 * ButterKnife binder that finds the order_list RecyclerView and the load_more_progress_bar
 * ProgressBar in the inflated source and casts them into OrdersListFragment's recyclerView and
 * loadMore fields; unbind() nulls both so no views are kept after the layout is gone.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class OrdersListFragment$$ViewBinder<T extends OrdersListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.order_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.load_more_progress_bar, "field 'loadMore'");
    target.loadMore = finder.castView(view, R.id.load_more_progress_bar, "field 'loadMore'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.loadMore = null;
  }
}
