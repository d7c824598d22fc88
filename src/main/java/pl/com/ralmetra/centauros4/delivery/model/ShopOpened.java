/*
 * Holds one day's opening window, a day number with from and to times, plus wrappers for a single
 * response or a list response.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import java.util.ArrayList;
import java.util.Date;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class ShopOpened {
    /**
     * A day number; its range and starting value are not set here.
     */
    int day;
    Date from;
    Date to;

    public int getDay() {
        return day;
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }

    public static class ServerResponse extends BaseServerResponse<ShopOpened> {
    }

    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    public static class List extends ArrayList<ShopOpened> {
    }
}
