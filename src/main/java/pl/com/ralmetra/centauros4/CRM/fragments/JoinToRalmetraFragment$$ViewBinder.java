/*
 * Wires the join button for JoinToRalmetraFragment with ButterKnife. bind finds the required view
 * join_to_program and attaches a DebouncingOnClickListener, which ignores repeat clicks that come
 * in quick succession, and that listener calls onClickJoin. unbind does nothing, because no
 * fragment field holds a view.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class JoinToRalmetraFragment$$ViewBinder<T extends JoinToRalmetraFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no join_to_program view, findRequiredView throws, and the message names
    // onClickJoin.
    view = finder.findRequiredView(source, R.id.join_to_program, "method 'onClickJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClickJoin();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
