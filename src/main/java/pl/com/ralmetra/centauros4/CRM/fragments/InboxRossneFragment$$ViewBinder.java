/*
 * Binds InboxRossneFragment's views for ButterKnife. bind looks up four views by id in the source
 * and assigns each one, cast to its field type, to the fragment. unbind sets the same four fields
 * back to null. findRequiredView throws if an id is absent from the layout, and the quoted field
 * description names the field in that error.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class InboxRossneFragment$$ViewBinder<T extends InboxRossneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast into the matching field. A view whose type does not match
    // the field makes castView throw.
    view = finder.findRequiredView(source, R.id.inbox_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.inbox_recycler, "field 'recyclerView'");
    // The view with id profile_join_rossne is stored in rossneJoinLinearLayout, which the fragment
    // declares as a RelativeLayout, so the layout must use that type.
    view = finder.findRequiredView(source, R.id.profile_join_rossne, "field 'rossneJoinLinearLayout'");
    target.rossneJoinLinearLayout = finder.castView(view, R.id.profile_join_rossne, "field 'rossneJoinLinearLayout'");
    view = finder.findRequiredView(source, R.id.inbox_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.inbox_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.inbox_no_products, "field 'noProductsTextView'");
    target.noProductsTextView = finder.castView(view, R.id.inbox_no_products, "field 'noProductsTextView'");
  }

  /**
   * Clears exactly the fields bind set, so the fragment no longer holds the destroyed views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.rossneJoinLinearLayout = null;
    target.progressBar = null;
    target.noProductsTextView = null;
  }
}
