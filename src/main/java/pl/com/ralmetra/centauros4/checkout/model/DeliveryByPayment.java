/*
 * A serializable pair of a delivery type id and a price, each read and written through its own
 * accessor; the nested types wrap one pair, or a list of pairs, in BaseServerResponse.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class DeliveryByPayment implements Serializable {
    private int deliveryTypeId;
    private double price;

    public DeliveryByPayment() {

    }

    public int getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public void setDeliveryTypeId(int deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public static class ServerResponse extends BaseServerResponse<DeliveryByPayment> {

    }

    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    /**
     * Static, so it can be created without an enclosing instance; ListServerResponse uses this
     * List, not java.util.List.
     */
    public static class List extends ArrayList<DeliveryByPayment> {
    }
}
