/*
 * Carries the values sent when a user books a delivery slot: the area, day and hour of the slot,
 * the order and delivery ids, the session guid and an editing request. One constructor fills it
 * from a chosen courier hour and the other leaves everything to the setters.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;

public class SavingUserBookingData {
    int areaId;
    int hourId;
    int dayId;
    int orderId;
    String sessionGuid;
    int deliveryId;
    EditingRequest editingRequest;

    /**
     * Leaves every int at 0 and sessionGuid and editingRequest null until the setters run.
     */
    public SavingUserBookingData() {
    }

    /**
     * Copies the area, day and hour ids from the chosen courier hour and sets orderId to -1. It
     * always picks the XpressCourier delivery type's id and a new empty EditingRequest, so a
     * booking made here is never null-checked for editingRequest. Example: an hour with area 3,
     * day 2 and hour 14 gives areaId 3, dayId 2, hourId 14 and orderId -1.
     */
    public SavingUserBookingData(RalmetraKurierHour ralmetraKurierHour, String sessionGuid) {
        setAreaId(ralmetraKurierHour.getAreaId());
        setDayId(ralmetraKurierHour.getDayId());
        setHourId(ralmetraKurierHour.getHourId());
        setOrderId(-1);
        setDeliveryId(DeliveryType.XpressCourier.getId());
        setSessionGuid(sessionGuid);
        setEditingRequest(new EditingRequest());
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getHourId() {
        return hourId;
    }

    public void setHourId(int hourId) {
        this.hourId = hourId;
    }

    public int getDayId() {
        return dayId;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public String getSessionGuid() {
        return sessionGuid;
    }

    public void setSessionGuid(String sessionGuid) {
        this.sessionGuid = sessionGuid;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(int deliveryId) {
        this.deliveryId = deliveryId;
    }

    public EditingRequest getEditingRequest() {
        return editingRequest;
    }

    public void setEditingRequest(EditingRequest editingRequest) {
        this.editingRequest = editingRequest;
    }
}
