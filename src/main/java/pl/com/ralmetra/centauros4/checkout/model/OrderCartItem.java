/*
 * A serializable order line: a product id, DAN and evo identifiers, a quantity, price, old price
 * and weight as strings, dimensions as doubles and a VAT rate as an int, each behind a plain
 * getter and setter. Nothing is validated or converted, so every value comes back exactly as it
 * was set.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderCartItem implements Serializable {
    private int productId;
    private String danNumber;
    /**
     * A String here, whereas CartItemDetails holds evoId as an int, so copying between the two
     * needs a conversion such as String.valueOf.
     */
    private String evoId;
    private int quantity;
    /**
     * Prices and weight are kept as text, so this class does no arithmetic or rounding on them;
     * their format is whatever the caller set.
     */
    private String pricetStr;
    private String oldPricetStr;
    private String weightStr;
    private double height;
    private double width;
    private double depth;
    private int vat;

    public OrderCartItem() {
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getDanNumber() {
        return danNumber;
    }

    public void setDanNumber(String danNumber) {
        this.danNumber = danNumber;
    }

    public String getEvoId() {
        return evoId;
    }

    public void setEvoId(String evoId) {
        this.evoId = evoId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getPricetStr() {
        return pricetStr;
    }

    public void setPricetStr(String pricetStr) {
        this.pricetStr = pricetStr;
    }

    public String getOldPricetStr() {
        return oldPricetStr;
    }

    public void setOldPricetStr(String oldPricetStr) {
        this.oldPricetStr = oldPricetStr;
    }

    public String getWeightStr() {
        return weightStr;
    }

    public void setWeightStr(String weightStr) {
        this.weightStr = weightStr;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getDepth() {
        return depth;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public int getVat() {
        return vat;
    }

    public void setVat(int vat) {
        this.vat = vat;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing OrderCartItem, as in item.new
     * List(); the List types in the other models are static.
     */
    public class List extends ArrayList<OrderCartItem> {
    }
}
