package pl.com.ralmetra.centauros4.shoppingList.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents model for mapping server response into Java object
 * It consists of two fields
 * - total - total number of entries
 * - ShoppingListProduct list with fetched entries
 * <p/>
 * See also:
 * - ShoppingListProduct
 */
public class ShoppingListProductResult {

    int total;
    /**
     * Starts as an empty list, so it is non-null unless replaced.
     */
    List<ShoppingListProduct> shoppingListProduct = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public List<ShoppingListProduct> getShoppingListProduct() {
        return shoppingListProduct;
    }
}
