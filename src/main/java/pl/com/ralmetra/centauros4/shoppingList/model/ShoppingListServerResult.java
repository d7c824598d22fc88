package pl.com.ralmetra.centauros4.shoppingList.model;

import java.util.List;

/**
* Represents model for mapping server response into Java object
*
* @params
* shoppingList - list of Java objects ShoppingList
* total - total number of entries
*
* See also:
*  ShoppingList
*/
public class ShoppingListServerResult {

    /**
     * Has no initializer, so it stays null unless filled; check it before iterating.
     */
    List<ShoppingList> shoppingList;
    int total;

    public int getTotal() {
        return total;
    }

    public List<ShoppingList> getShoppingList() {
        return shoppingList;
    }

    public static class ServerResponse extends pl.com.ralmetra.centauros4.basic.model.BaseServerResponse<ShoppingListServerResult>{
    }

    /**
     * Uses a raw List, so element types are not checked.
     */
    public static class ListServerResponse extends pl.com.ralmetra.centauros4.basic.model.BaseServerResponse<List>{
    }
}
