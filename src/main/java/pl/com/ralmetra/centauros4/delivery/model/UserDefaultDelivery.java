/*
 * Holds a user's saved default delivery choice: the delivery type, shop and target point numbers,
 * and when it was last changed. ServerResponse wraps it as a response payload.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import java.util.Date;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;

public class UserDefaultDelivery {
    int userId;
    /**
     * Despite the Id suffix this holds the DeliveryType enum itself, not a numeric id.
     */
    DeliveryType deliveryTypeId;
    int shopNumber;
    int targetPointNumber;
    Date modifiedDate;

    public int getUserId() {
        return userId;
    }

    public DeliveryType getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public int getShopNumber() {
        return shopNumber;
    }

    public int getTargetPointNumber() {
        return targetPointNumber;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public static class ServerResponse extends BaseServerResponse<UserDefaultDelivery> {
    }
}
