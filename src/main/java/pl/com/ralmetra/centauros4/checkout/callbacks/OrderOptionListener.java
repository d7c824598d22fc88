/*
 * Receives the user's choice of a shipping group or an order info type, each as a shipping enum
 * value.
 */
package pl.com.ralmetra.centauros4.checkout.callbacks;

import pl.com.ralmetra.centauros4.shipping.enums.GroupType;
import pl.com.ralmetra.centauros4.shipping.enums.OrderInfoType;

public interface OrderOptionListener {


    void onGroupSelected(GroupType group);

    void onOrderInfoSelected(OrderInfoType orderInfoType);

}
