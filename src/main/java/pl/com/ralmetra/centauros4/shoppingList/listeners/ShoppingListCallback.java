/*
 * Host contract, used by the fragments above, for opening a chosen list alongside BasicView's
 * operations.
 */
package pl.com.ralmetra.centauros4.shoppingList.listeners;

import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.shoppingList.model.ShoppingList;

public interface ShoppingListCallback extends BasicView{

    void openList(ShoppingList shoppingList);
}
