/*
 * Explains the discounts in a cart: the sums before and after discounts, text notes about delivery
 * discounts, the detailed OrderDiscounts, an order token and a date. The getters return the stored
 * Date, list and OrderDiscounts objects themselves, so a caller that changes them changes this
 * result. ServerResponse and ListServerResponse wrap one result or a list of them.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import java.util.ArrayList;
import java.util.Date;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

/**
 * Model explaining discounts in cart
 */
public class ResultDiscount {
    private Date dateTimeCMP;
    private String orderToken;
    private ArrayList<String> deliveryDiscountInfos;
    private double sumWithoutDiscounts;
    /**
     * Capitalised field, read and written only by getSumWithDiscounts and setSumWithDiscounts, so
     * renaming it means updating both.
     */
    private double SumWithDiscounts;
    private OrderDiscounts orderDiscounts;

    public OrderDiscounts getOrderDiscounts() {
        return orderDiscounts;
    }

    public void setOrderDiscounts(OrderDiscounts orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public Date getDateTimeCMP() {
        return dateTimeCMP;
    }

    public void setDateTimeCMP(Date dateTimeCMP) {
        this.dateTimeCMP = dateTimeCMP;
    }

    public ArrayList<String> getDeliveryDiscountInfos() {
        return deliveryDiscountInfos;
    }

    public void setDeliveryDiscountInfos(ArrayList<String> deliveryDiscountInfos) {
        this.deliveryDiscountInfos = deliveryDiscountInfos;
    }

    public double getSumWithoutDiscounts() {
        return sumWithoutDiscounts;
    }

    public void setSumWithoutDiscounts(double sumWithoutDiscounts) {
        this.sumWithoutDiscounts = sumWithoutDiscounts;
    }

    public double getSumWithDiscounts() {
        return SumWithDiscounts;
    }

    public void setSumWithDiscounts(double sumWithDiscounts) {
        SumWithDiscounts = sumWithDiscounts;
    }

    public static class ServerResponse extends BaseServerResponse<ResultDiscount> {
    }

    /**
     * The unqualified List here resolves to the nested ResultDiscount.List declared below, not
     * java.util.List.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    public static class List extends ArrayList<ResultDiscount> {
    }
}
