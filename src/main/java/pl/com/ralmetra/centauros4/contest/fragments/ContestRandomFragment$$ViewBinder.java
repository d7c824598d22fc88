/*
 * Looks up the contest list and progress bar in an inflated fragment layout by id and assigns them
 * to the fragment's package-visible fields. unbind sets both fields to null so the fragment no
 * longer holds the views.
 */
package pl.com.ralmetra.centauros4.contest.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ContestRandomFragment$$ViewBinder<T extends ContestRandomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted field description
    // is what its error message names. castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.contest_random_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.contest_random_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.contest_progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.contest_progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    // Both fields are set to null, so any code that reads them after unbind has to handle null.
    target.recyclerView = null;
    target.progressBar = null;
  }
}
