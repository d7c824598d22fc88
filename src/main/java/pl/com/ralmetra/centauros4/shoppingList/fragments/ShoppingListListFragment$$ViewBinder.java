/*
 * Connects ShoppingListListFragment's recyclerView and progressBar fields to views in its inflated
 * layout when ButterKnife.bind is called, and clears them on unbind.
 */
package pl.com.ralmetra.centauros4.shoppingList.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ShoppingListListFragment$$ViewBinder<T extends ShoppingListListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description if the id is not in the layout, and
   * castView then assigns the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopping_list_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.shopping_list_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.shopping_list_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.shopping_list_progress, "field 'progressBar'");
  }

  /**
   * Dropping these references lets the old view hierarchy be collected while the retained fragment
   * instance lives on.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.progressBar = null;
  }
}
