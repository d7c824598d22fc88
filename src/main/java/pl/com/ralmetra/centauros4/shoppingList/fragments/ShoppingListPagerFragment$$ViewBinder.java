/*
 * Connects ShoppingListPagerFragment's viewPager field to the pager in its inflated layout for
 * ButterKnife, and clears it on unbind.
 */
package pl.com.ralmetra.centauros4.shoppingList.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ShoppingListPagerFragment$$ViewBinder<T extends ShoppingListPagerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fails with the field description if the layout has no view with this id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopping_list_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.shopping_list_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
