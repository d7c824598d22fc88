/*
 * Connects ShoppingListProductFragment's list, two progress bars, empty-state text and list-name
 * fields to views in its inflated layout for ButterKnife, and clears them on unbind.
 */
package pl.com.ralmetra.centauros4.shoppingList.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ShoppingListProductFragment$$ViewBinder<T extends ShoppingListProductFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with its field description if the id is not in the layout, so all five views
   * must exist in fragment_shopping_list_product_list.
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
    view = finder.findRequiredView(source, R.id.shopping_list_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.shopping_list_name, "field 'nameTextView'");
  }

  /**
   * Clearing the fields releases the destroyed view hierarchy while the retained fragment instance
   * remains.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.loadStandardProgressBar = null;
    target.loadMoreProgressBar = null;
    target.epmtyTextView = null;
    target.nameTextView = null;
  }
}
