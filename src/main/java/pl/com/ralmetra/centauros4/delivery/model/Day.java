/*
 * One cell of the courier time-window grid, read by CourierRalmetraTimeWindowTable.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import java.util.Date;

public class Day {

    Date date;

    String formattedDate;

    boolean isAvailable;

    int areaId;

    int hourId;

    /**
     * Matched against Column.id to choose the day the cell belongs to. This hourId is not the one
     * prepareHour copies.
     */
    int dayId;

    public int getAreaId() {
        return areaId;
    }

    public int getHourId() {
        return hourId;
    }

    public int getDayId() {
        return dayId;
    }

    public Date getDate() {
        return date;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

}
