/*
 * Binds five views of a PromotionFragment layout, looked up by id from the source, into the
 * fragment's fields, and clears those fields again in unbind.
 */
package pl.com.ralmetra.centauros4.promotion.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class PromotionFragment$$ViewBinder<T extends pl.com.ralmetra.centauros4.promotion.fragments.PromotionFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // names the same field when the view has the wrong type, so a layout mismatch shows up at bind
    // time.
    view = finder.findRequiredView(source, R.id.products_recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.products_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.products_loader, "field 'loadStandardProgressBar'");
    target.loadStandardProgressBar = (ProgressBar) finder.castView(view, R.id.products_loader, "field 'loadStandardProgressBar'");
    view = finder.findRequiredView(source, R.id.products_loader_more, "field 'loadMoreProgressBar'");
    target.loadMoreProgressBar = (ProgressBar) finder.castView(view, R.id.products_loader_more, "field 'loadMoreProgressBar'");
    view = finder.findRequiredView(source, R.id.products_empty, "field 'epmtyTextView'");
    target.epmtyTextView = (TextView) finder.castView(view, R.id.products_empty, "field 'epmtyTextView'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'listTitle'");
    target.listTitle = (TextView) finder.castView(view, R.id.list_title, "field 'listTitle'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field lets the old view hierarchy be released while the fragment itself
    // lives on.
    target.recyclerView = null;
    target.loadStandardProgressBar = null;
    target.loadMoreProgressBar = null;
    target.epmtyTextView = null;
    target.listTitle = null;
  }
}
