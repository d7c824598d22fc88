/*
 * Adds to BasicView a single request to pay the order with the given id.
 */
package pl.com.ralmetra.centauros4.order.callback;

import pl.com.ralmetra.centauros4.basic.host.BasicView;

public interface OrderPaymentListener extends BasicView {
    void payOrder(int orderId);
}
