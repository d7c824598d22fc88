/*
 * Keeps the shopping cart as a list of product-and-quantity entries, loaded from SharedPreferences
 * as JSON and written back by saveSettings. Entries are equal when their products are equal, so
 * each mutating method builds a probe entry and finds the real one with indexOf or remove.
 * Single-unit increments check stock through hasStock before changing a quantity, while addProduct
 * adds any count unchecked. Changes send an "updateCart" broadcast. Only decrementItem saves on
 * its own; other changes stay in memory until saveSettings is called.
 */
package pl.com.ralmetra.centauros4.basic.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.host.Saveable;
import pl.com.ralmetra.centauros4.checkout.model.CartItem;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros4.product.model.Product;

public class CartHelper implements Saveable{

    private AppBroadcaster broadcaster;

    /**
     * A named subclass of ArrayList gives Gson a concrete class to deserialize into, so the
     * ProductWithNumber element type is kept despite generic erasure.
     */
    public static class ProductWithNumberList extends ArrayList<ProductWithNumber> {

    }

    SharedPreferences preferences;

    ProductWithNumberList items = new ProductWithNumberList();

    public class ProductWithNumber {
        private Product product;
        private int quantity;

        public Product getProduct() {
            return product;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * Equality and hashCode use only the product, so two entries with the same product and
         * different quantities are equal. This lets a fresh entry with no quantity act as a lookup
         * key in indexOf and remove.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ProductWithNumber that = (ProductWithNumber) o;

            if (product != null ? !product.equals(that.product) : that.product != null)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = product != null ? product.hashCode() : 0;
            return result;
        }

        @Override
        public String toString() {
            return "ProductWithNumber{" +
                    "product=" + product.getId() +
                    ", number=" + quantity +
                    '}';
        }
    }

    public CartHelper(SharedPreferences preferences, AppBroadcaster broadcaster) {
        this.preferences = preferences;
        this.broadcaster = broadcaster;
        try {
            // A missing key falls back to "[]", giving an empty list. If the stored text is not
            // valid JSON, the cart starts empty and clearCart sends the update broadcast; the bad
            // text stays stored until saveSettings runs.
            items = new Gson().fromJson(preferences.getString("CART_HELPER_PREF", "[]"), ProductWithNumberList.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            items = new ProductWithNumberList();
            clearCart();
        }
    }

    /**
     * An existing entry's quantity is summed with count, so quantity 2 plus count 3 gives 5. No
     * stock check is made and nothing is saved here.
     */
    public void addProduct(Product product, int count) {
        ProductWithNumber item = new ProductWithNumber();
        item.setProduct(product);
        int idx = items.indexOf(item);
        if (idx != -1){
            items.get(idx).setQuantity(items.get(idx).getQuantity() + count);
        }
        else{
            item.setQuantity(count);
            items.add(item);
        }

        broadcaster.sendUpdateCart();
    }

    public boolean addSingleProduct(Product product) {
        ProductWithNumber item = new ProductWithNumber();
        item.setProduct(product);
        return incrementItem(item,product);
    }

    /**
     * findProductById returns the cart's own Product instance. setStock writes the new stock onto
     * that same object, so the incrementItem check sees the fresh stock. When the id is not in the
     * cart, the lookup yields a new Product instead of null.
     */
    public boolean updateProductFromDetails(CartItemDetails cartItemDetails) {
        Product productFromDetail = findProductById(cartItemDetails.getId());
        ProductWithNumber item = new ProductWithNumber();
        item.setProduct(productFromDetail);
        setStock(item, cartItemDetails.getStock());
        return incrementItem(item, productFromDetail);
    }

    /**
     * Produces one CartItem per entry, holding its product id and quantity, in list order.
     */
    public CartItem.List toCartItems() {
        CartItem.List result = new CartItem.List();
        for (int i = 0; i < getItems().size(); i++) {
            CartItem cartItem = new CartItem();
            cartItem.setProductId(items.get(i).getProduct().getId());
            cartItem.setQuantity(items.get(i).getQuantity());
            result.add(cartItem);
        }
        return result;
    }

    /**
     * Example: with stock 3 and an existing quantity of 3, hasStock tests 3 >= 4, which is false,
     * so nothing changes and false is returned. A new entry starts at quantity 1 only if stock is
     * at least 1. The broadcast is sent only on success.
     */
    private boolean incrementItem(ProductWithNumber item, Product product) {
        int idx = items.indexOf(item);
        boolean result = false;
        if (idx != -1) {
            if (hasStock(product, items.get(idx).getQuantity(), 1)){
                items.get(idx).setQuantity(items.get(idx).getQuantity()+1);
                result = true;
            }
        } else {
            if (hasStock(product, 0, 1)) {
                item.setQuantity(1);
                items.add(item);
                result = true;
            }
        }
        if (result) {
            broadcaster.sendUpdateCart();
        }
        return result;
    }

    private void setStock(ProductWithNumber item, int stock) {
        int idx = items.indexOf(item);
        if (idx != -1){
            items.get(idx).getProduct().setStock(stock);
        }
    }

    /**
     * Calls decrementProductById quantity times, and each call saves and broadcasts separately.
     * Zero or a negative quantity does nothing. Calls after the entry is gone change nothing but
     * still save.
     */
    public void decrementProductRepeatedly(int quantity, int productId) {
        for (int i = 0; i < quantity; i++)
            decrementProductById(productId);
    }

    public boolean removeProduct(Product product) {
        ProductWithNumber item = new ProductWithNumber();
        item.setProduct(product);
        return decrementItem(item,product);
    }

    public boolean decrementProductById(int productId) {
        Product product = findProductById(productId);
        ProductWithNumber item = new ProductWithNumber();
        item.setProduct(product);
        return decrementItem(item,product);
    }

    /**
     * hasStock returns true at once for productNumber -1, so any found entry is reduced by one. It
     * is removed when it reaches zero or below; for example, quantity 1 becomes 0 and the entry is
     * dropped. The return value means one unit was taken, not only that the entry was removed.
     * Settings are saved even when nothing changed.
     */
    private boolean decrementItem(ProductWithNumber item, Product product) {
        int idx = items.indexOf(item);
        boolean wasRemoved = false;
        if (idx != -1) {
            if (hasStock(product, items.get(idx).getQuantity(),-1)){
                items.get(idx).setQuantity(items.get(idx).getQuantity() - 1);
                if (items.get(idx).getQuantity() <= 0) {
                    items.remove(idx);
                }
                wasRemoved = true;
            }

        }
        if (wasRemoved) {
            broadcaster.sendUpdateCart();
        }
        saveSettings();

        return wasRemoved;
    }

    /**
     * Returns the Product of the first entry with a matching id. When nothing matches, it returns
     * a new Product, never null.
     */
    private Product findProductById(int productId) {
        Product result = new Product();
        for (ProductWithNumber pwn : items) {
            if (pwn.getProduct().getId() == productId){
                result = pwn.getProduct();
                break;
            }
        }
        return result;
    }

    /**
     * Empties the list in memory and broadcasts, but does not save.
     */
    public void clearCart() {
        getItems().clear();
        broadcaster.sendUpdateCart();
    }

    public boolean removeProductById(int id) {
        Product r = findProductById(id);
        return deleteProduct(r);
    }

    /**
     * Removes the whole entry whatever its quantity. findItem confirms the product is present,
     * then remove drops the first entry equal to the probe. No save is made here.
     */
    public boolean deleteProduct(Product r) {
        boolean wasRemoved = false;

        ProductWithNumber existingItem = findItem(r);
        if (existingItem != null) {
            wasRemoved = true;

            ProductWithNumber item = new ProductWithNumber();
            item.setProduct(r);
            items.remove(item);
        }
        if (wasRemoved)
            broadcaster.sendUpdateCart();

        return wasRemoved;
    }

    public ProductWithNumberList getItems() {
        return items;
    }

    /**
     * A null product returns null, and entries whose product is null are skipped.
     */
    public ProductWithNumber findItem(Product product) {
        if (product == null)
            return null;

        for (ProductWithNumber pwn : getItems()) {
            if (pwn.getProduct() != null && pwn.getProduct().equals(product)) {
                return pwn;
            }
        }
        return null;
    }

    /**
     * Any negative productNumber passes. Otherwise stock must cover count plus productNumber:
     * stock 5, count 4 and productNumber 1 gives 5 >= 5, which is true.
     */
    public boolean hasStock(Product product, int count, int productNumber) {
        return productNumber < 0 || product.getStock() >= count + productNumber;
    }

    @Override
    public void saveSettings() {
        // Writes the whole list as JSON under the same key the constructor reads. apply() updates
        // memory at once and writes to disk asynchronously.
        preferences.edit().putString("CART_HELPER_PREF", new Gson().toJson(items)).apply();
    }

    @Override
    public String toString() {
        return "CartHelper{" +
                "productWithNumbers=" + items +
                '}';
    }
}
