/*
 * Holds the last delivery, shipping and payment records, with getters but no setters.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.shipping.model.OrderShipping;

public class LastOrder {
    OrderDelivery lastDelivery;
    OrderShipping lastShipping;

    public OrderDelivery getLastDelivery() {
        return lastDelivery;
    }

    public OrderShipping getLastShipping() {
        return lastShipping;
    }

    public OrderPayment getLastPayment() {
        return lastPayment;
    }

    /**
     * No setter exists for this field; being package-private, it can be assigned only by code in
     * the same package or by reflection.
     */
    OrderPayment lastPayment;

    public static class ServerResponse extends BaseServerResponse<LastOrder> {

    }
}
