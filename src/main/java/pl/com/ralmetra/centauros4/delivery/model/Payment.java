/*
 * One payment option, with id, display name and price, listed in DeliveryTileDetails.
 */
package pl.com.ralmetra.centauros4.delivery.model;

public class Payment {

    int id;

    String displaysName;

    double price;

    public int getId() {
        return id;
    }

    public String getDisplaysName() {
        return displaysName;
    }

    public double getPrice() {
        return price;
    }
}
