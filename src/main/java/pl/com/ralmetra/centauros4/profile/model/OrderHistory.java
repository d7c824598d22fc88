/*
 * Read-only record of one past order: id, type code, creation date, order and shipping prices,
 * bank name, status text and a link. The nested List fixes ArrayList to OrderHistory so
 * ListServerResponse can name a concrete payload type for a reply that carries many orders.
 */
package pl.com.ralmetra.centauros4.profile.model;

import java.util.ArrayList;
import java.util.Date;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class OrderHistory {
    private int orderID;
    private int orderType;
    private Date createdOn;
    private double orderPrice;
    private double sendingPrice;
    private String bankName;
    private String status;
    private String urlToFotoBook;

    /**
     * With no setters, the fields keep their defaults (0 or null) unless something writes them
     * directly.
     */
    public OrderHistory() {
    }

    public int getOrderID() {
        return orderID;
    }

    public int getOrderType() {
        return orderType;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public double getSendingPrice() {
        return sendingPrice;
    }

    public String getBankName() {
        return bankName;
    }

    public String getStatus() {
        return status;
    }

    public String getUrlToFotoBook() {
        return urlToFotoBook;
    }

    /**
     * This non-generic subclass fixes the element type in the class itself, so ListServerResponse
     * can use it as its payload.
     */
    public static class List extends ArrayList<OrderHistory> {}

    public static class ListServerResponse extends BaseServerResponse<OrderHistory.List> {

    }
}
