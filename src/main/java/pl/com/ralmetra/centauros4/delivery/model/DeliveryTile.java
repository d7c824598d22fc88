/*
 * Describes one delivery tile as the server returns it: type and subtype, names, image, prices,
 * container count and type, timing info, weight, flags and packages. The fields are
 * package-private and have getters only. DeliveryListFragment2 receives a list of tiles and uses
 * getTypeId to route selection and to fetch details.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.checkout.enums.BoxSizeType;
import pl.com.ralmetra.centauros4.checkout.model.OrderPackage;

/**
 * Details aboud delivery type info
 */
public class DeliveryTile {

    /**
     * An object made with the no-argument constructor starts with typeId 1 until the field is
     * assigned.
     */
    int typeId = 1;

    int subTypeId;

    String name;

    String nameOnSummary;

    String imgPath;

    double price;

    double priceToAdd;

    int containersCount;

    BoxSizeType containerType;

    String infoDeliveryTime;

    String infoHoursOfReceiving;

    double weight;

    /**
     * The getter names for these two flags keep the "is" prefix followed by the field name.
     */
    boolean hasPopup;

    boolean clearPaymentPrice;

    ArrayList<OrderPackage> packages;

    public DeliveryTile() {
    }

    public int getTypeId() {
        return typeId;
    }

    public int getSubTypeId() {
        return subTypeId;
    }

    public String getName() {
        return name;
    }

    public String getNameOnSummary() {
        return nameOnSummary;
    }

    public String getImgPath() {
        return imgPath;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceToAdd() {
        return priceToAdd;
    }

    public int getContainersCount() {
        return containersCount;
    }

    public BoxSizeType getContainerType() {
        return containerType;
    }

    public String getInfoDeliveryTime() {
        return infoDeliveryTime;
    }

    public String getInfoHoursOfReceiving() {
        return infoHoursOfReceiving;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isHasPopup() {
        return hasPopup;
    }

    public boolean isClearPaymentPrice() {
        return clearPaymentPrice;
    }

    public ArrayList<OrderPackage> getPackages() {
        return packages;
    }

    public static class ServerResponse extends BaseServerResponse<DeliveryTile> {
    }

    /**
     * Inside this file, List means the nested class below, not java.util.List, so the envelope
     * holds DeliveryTile items.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    /**
     * A named, non-generic list type for DeliveryTile.
     */
    public static class List extends ArrayList<DeliveryTile> {
    }
}
