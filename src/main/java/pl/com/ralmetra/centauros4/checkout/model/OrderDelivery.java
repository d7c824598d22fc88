/*
 * Keeps the chosen delivery as plain values with one getter and setter per field. Every field is
 * an int or a String, so Java serialization can write the whole object without custom code.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import java.io.Serializable;

/**
 * Klasa zawiera informacje dotyczące aktualnie wybranej dostawy
 */
public class OrderDelivery implements Serializable {
    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public int getTargetPointNumber() {
        return targetPointNumber;
    }

    public void setTargetPointNumber(int targetPointNumber) {
        this.targetPointNumber = targetPointNumber;
    }

    public int getSubTypeId() {
        return subTypeId;
    }

    public void setSubTypeId(int subTypeId) {
        this.subTypeId = subTypeId;
    }

    public String getCommentToCourier() {
        return commentToCourier;
    }

    public void setCommentToCourier(String commentToCourier) {
        this.commentToCourier = commentToCourier;
    }

    /**
     * The int fields read 0 and the String fields read null until a setter runs. The fields are
     * package-private, so code in this package can also write them directly.
     */
    int typeId;
    String priceStr;
    int targetPointNumber;
    int subTypeId;
    String commentToCourier;
}
