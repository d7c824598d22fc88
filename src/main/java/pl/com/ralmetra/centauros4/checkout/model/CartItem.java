package pl.com.ralmetra.centauros4.checkout.model;

import java.util.ArrayList;

/**
 * One cart line as sent to the server in the body of the cart requests: only the product and how
 * many of it.
 */
public class CartItem {
    private int productId;
    private int quantity;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public static class List extends ArrayList<CartItem> {
    }
}
