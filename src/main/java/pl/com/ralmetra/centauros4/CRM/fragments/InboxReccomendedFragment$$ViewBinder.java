/*
 * Looks up the recommended-inbox fragment's recycler, progress bar, empty-list text and join
 * layout by id in the given source, casts each to its declared field type and assigns it to the
 * target. Every lookup is required, so a missing id or wrong view type stops binding with an
 * exception that names the field. unbind sets the same four fields back to null.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class InboxReccomendedFragment$$ViewBinder<T extends pl.com.ralmetra.centauros4.CRM.fragments.InboxReccomendedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inbox_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.inbox_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.inbox_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.inbox_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.inbox_no_products, "field 'noProductsTextView'");
    target.noProductsTextView = finder.castView(view, R.id.inbox_no_products, "field 'noProductsTextView'");
    view = finder.findRequiredView(source, R.id.profile_join_crm, "field 'crmeJoinLinearLayout'");
    target.crmeJoinLinearLayout = finder.castView(view, R.id.profile_join_crm, "field 'crmeJoinLinearLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.progressBar = null;
    target.noProductsTextView = null;
    target.crmeJoinLinearLayout = null;
  }
}
