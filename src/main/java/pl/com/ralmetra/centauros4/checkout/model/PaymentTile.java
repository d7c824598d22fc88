/*
 * Describes one payment method shown as a tile: its type id, display names, image, price, whether
 * the price is static, a regulations comment, and the deliveries it allows. ServerResponse and
 * ListServerResponse wrap a single tile or a list of tiles in the common response envelope. The
 * nested List gives that envelope a concrete element type.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class PaymentTile implements Serializable {

    private int typeId;
    private String name;
    private boolean isStaticPrice;
    private String imgPath;
    private String infoPayMethod;
    private double price;
    private String nameForDetails;
    private String commentRegulations;
    private DeliveryByPayment.List deliveries;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameForDetails() {
        return nameForDetails;
    }

    public void setNameForDetails(String nameForDetails) {
        this.nameForDetails = nameForDetails;
    }

    /**
     * The setter keeps the path as given and only this getter adds the fixed host prefix: a stored
     * "/img/card.png" comes back as the host followed by "/img/card.png". Feeding this result back
     * into setImgPath would add the host twice, and a null path yields the host followed by
     * "null".
     */
    public String getImgPath() {
        return "http://shop.example" + imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public boolean isStaticPrice() {
        return isStaticPrice;
    }

    public void setStaticPrice(boolean staticPrice) {
        isStaticPrice = staticPrice;
    }

    public String getInfoPayMethod() {
        return infoPayMethod;
    }

    public void setInfoPayMethod(String infoPayMethod) {
        this.infoPayMethod = infoPayMethod;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCommentRegulations() {
        return commentRegulations;
    }

    public void setCommentRegulations(String commentRegulations) {
        this.commentRegulations = commentRegulations;
    }

    public DeliveryByPayment.List getDeliveries() {
        return deliveries;
    }

    public void setDeliveries(DeliveryByPayment.List deliveries) {
        this.deliveries = deliveries;
    }

    public static class ServerResponse extends BaseServerResponse<PaymentTile> {
    }

    /**
     * Inside this class List means PaymentTile.List, not java.util.List, so this response carries
     * a list of tiles.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    public static class List extends ArrayList<PaymentTile> {
    }
}
