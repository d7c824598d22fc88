/*
 * Serializable model of one shopping list: its name, quantity and id, plus two UI flags, one for
 * selection and one for whether the current product is already in the list.
 */
package pl.com.ralmetra.centauros4.shoppingList.model;

import java.io.Serializable;

public class ShoppingList implements Serializable {

    String name;
    int quantity;
    int id;
    /**
     * Both flags start false and change only through their setters.
     */
    boolean selected = false;
    boolean productInList = false;

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isProductInList() {
        return productInList;
    }

    public void setProductInList(boolean productInList) {
        this.productInList = productInList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShoppingList that = (ShoppingList) o;

        if (quantity != that.quantity) return false;
        if (id != that.id) return false;
        return !(name != null ? !name.equals(that.name) : that.name != null);

    }

    @Override
    public int hashCode() {
        // Folds the same three fields as equals. With name hash h, quantity q and id i, the result
        // is (31*h + q)*31 + i, where h is 0 for a null name.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + quantity;
        result = 31 * result + id;
        return result;
    }
}
