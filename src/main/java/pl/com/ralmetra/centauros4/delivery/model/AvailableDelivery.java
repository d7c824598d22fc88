/*
 * Describes one delivery option from the server: its id, icon, name, price, HTML comment and the
 * roles it is offered to. It also carries an optional DeliveryMarker with extra data, which can be
 * InShopDetail, OrlenDetail or RossmanCourierDetails. Server fields can only be read, while expand
 * and additionalData can also be set after the object is created.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import java.util.List;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.delivery.views.DeliveryMarker;

/**
 * Info about available delivery type
 */
public class AvailableDelivery {

    int id;

    String icon;

    String name;

    double price;

    String commentHtml;

    String availableForRoles;

    /**
     * Starts as null and is filled only through setAdditionalData.
     */
    DeliveryMarker additionalData;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getCommentHtml() {
        return commentHtml;
    }

    public String getAvailableForRoles() {
        return availableForRoles;
    }

    /**
     * A boolean that starts as false. It is changed only through setExpand.
     */
    private boolean expand;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public String toString() {
        return "AvailableDelivery{" +
                "id=" + id +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", commentHtml='" + commentHtml + '\'' +
                ", availableForRoles='" + availableForRoles + '\'' +
                ", additionalData=" + additionalData +
                ", expand=" + expand +
                '}';
    }

    /**
     * Wraps a whole list of options in the shared server response envelope.
     */
    public static class ListServerResponse extends BaseServerResponse<List<AvailableDelivery>> {
    }

    public DeliveryMarker getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(DeliveryMarker deliveryMarker) {
        additionalData = deliveryMarker;
    }

}
