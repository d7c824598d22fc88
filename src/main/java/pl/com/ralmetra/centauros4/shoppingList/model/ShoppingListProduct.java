package pl.com.ralmetra.centauros4.shoppingList.model;

import pl.com.ralmetra.centauros4.product.model.Product;

/**
 * Represents entry of complex objects in ShoppingList entity
 * It consists of following fields:
 * - ListId
 * - List name
 * - Date created
 * - Date deleted
 * - Status ID
 * - Number of product in
 * - Product (full object with details etc)
 */
public class ShoppingListProduct {

    int listId;
    String dateCreated;
    String dateDeleted;
    String listName;
    int statusId;
    int productId;
    int quantity;
    Product product;

    public int getListId() {
        return listId;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getDateDeleted() {
        return dateDeleted;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getListName() {
        return listName;
    }

    public int getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Identity is the pair of listId and productId. Quantity, dates and product are ignored, so an
     * entry with a changed quantity still equals its earlier copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShoppingListProduct that = (ShoppingListProduct) o;

        if (listId != that.listId) return false;
        return productId == that.productId;

    }

    @Override
    public int hashCode() {
        // For example, listId 2 and productId 5 give 2*31+5 = 67.
        int result = listId;
        result = 31 * result + productId;
        return result;
    }
}
