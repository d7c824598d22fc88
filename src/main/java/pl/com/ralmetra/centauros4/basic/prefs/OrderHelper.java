/*
 * Tracks the current order's token and date in an ExpiringCache, each stored with a 30-minute
 * lifetime, and holds order items and details in memory. The getters return fixed default strings
 * when the cache has no value. saveOrder writes only while the token still equals the default, so
 * a stored token is kept until clearOrder removes it. Saving and clearing both reset the courier
 * hour in DeliveryHelper.
 */
package pl.com.ralmetra.centauros4.basic.prefs;

import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros4.checkout.model.OrderDetails;
import pl.com.ralmetra.centauros4.delivery.model.RalmetraKurierHour;

public class OrderHelper {

    private final String ORDER_TOKEN_KEY = "ORDER_TOKEN";
    private final String ORDER_DATE_KEY = "ORDER_DATE";
    private final String DEFAULT_ORDER_TOKEN = "00000000-0000-0000-0000-000000000000";
    private final String DEFAULT_ORDER_DATE = "0001-01-01T00.00.00";

    ExpiringCache store;

    DeliveryHelper deliveryHelper;

    /**
     * Items and details live only in memory and are never written to the store.
     */
    CartItemDetails.List items;
    OrderDetails orderDetails;

    public OrderHelper(ExpiringCache store, DeliveryHelper deliveryHelper) {
        this.store = store;
        this.deliveryHelper = deliveryHelper;
    }

    public String getOrderToken() {
        return store.getOrDefault(String.class, ORDER_TOKEN_KEY, DEFAULT_ORDER_TOKEN);
    }

    public void clearOrder() {
        store.remove(ORDER_TOKEN_KEY);
        store.remove(ORDER_DATE_KEY);
        deliveryHelper.setKurierHour((RalmetraKurierHour) null);
    }

    public void saveOrder(String orderToken, String orderDate) {
        // The lifetime 30 * 60000L is 1,800,000 ms, which is 30 minutes. The L suffix keeps the
        // product in long arithmetic.
        if (getOrderToken().equals(DEFAULT_ORDER_TOKEN)) {
            // jezeli order jest zainicjowany to nie nadpisywac
            store.put(orderToken, ORDER_TOKEN_KEY, 30 * 60000L);
            store.put(orderDate, ORDER_DATE_KEY, 30 * 60000L);
            deliveryHelper.setKurierHour((RalmetraKurierHour) null);
        }
    }

    public String getOrderDate() {
        return store.getOrDefault(String.class, ORDER_DATE_KEY, DEFAULT_ORDER_DATE);
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public CartItemDetails.List getItems() {
        return items;
    }

    public void setItems(CartItemDetails.List items) {
        this.items = items;
    }

    public OrderDetails getOrderDetailsValue() {
        return orderDetails;
    }
}
