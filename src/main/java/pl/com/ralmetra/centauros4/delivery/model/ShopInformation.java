/*
 * Holds the detailed view of a single shop: address, region, coordinates as doubles, an optional
 * closure period, a photo, a from and to opening time for each weekday, and two URL strings. It
 * has only getters and no setters, so its private fields are filled by reflection or keep their
 * defaults. A nested List and ListServerResponse let a server response carry several of these.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class ShopInformation implements Serializable {
    private int shopId;
    private int shopNumber;
    private String city;
    private String street;
    private String postCode;
    private int regionId;
    private String regionName;
    /**
     * Kept apart from latitude and longitude; nothing here derives one from the other.
     */
    private String location;
    /**
     * Unlike Shop, the coordinates are primitive doubles, so a missing value reads as 0.0 and
     * never as null.
     */
    private double latitude;
    private double longitude;
    /**
     * Together with closedTo, marks a period when the shop is closed; both may be null when no
     * closure is set.
     */
    private Date closedFrom;
    private Date closedTo;
    private String photoUrl;
    /**
     * The weekday fields come in from and to pairs, Monday through Sunday. Each is held as an
     * unparsed string, so any time format checks are left to the code that displays them.
     */
    private String mondayOpenFrom;
    private String mondayOpenTo;
    private String tuesdayOpenFrom;
    private String tuesdayOpenTo;
    private String wednesdayOpenFrom;
    private String wednesdayOpenTo;
    private String thursdayOpenFrom;
    private String thursdayOpenTo;
    private String fridayOpenFrom;
    private String fridayOpenTo;
    private String saturdayOpenFrom;
    private String saturdayOpenTo;
    private String sundayOpenFrom;
    private String sundayOpenTo;
    private String cityEncodeUrl;
    private String navigateUrl;

    public int getShopId() {
        return shopId;
    }

    public int getShopNumber() {
        return shopNumber;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getPostCode() {
        return postCode;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getLocation() {
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Date getClosedFrom() {
        return closedFrom;
    }

    public Date getClosedTo() {
        return closedTo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getMondayOpenFrom() {
        return mondayOpenFrom;
    }

    public String getMondayOpenTo() {
        return mondayOpenTo;
    }

    public String getTuesdayOpenFrom() {
        return tuesdayOpenFrom;
    }

    public String getTuesdayOpenTo() {
        return tuesdayOpenTo;
    }

    public String getWednesdayOpenFrom() {
        return wednesdayOpenFrom;
    }

    public String getWednesdayOpenTo() {
        return wednesdayOpenTo;
    }

    public String getThursdayOpenFrom() {
        return thursdayOpenFrom;
    }

    public String getThursdayOpenTo() {
        return thursdayOpenTo;
    }

    public String getFridayOpenFrom() {
        return fridayOpenFrom;
    }

    public String getFridayOpenTo() {
        return fridayOpenTo;
    }

    public String getSaturdayOpenFrom() {
        return saturdayOpenFrom;
    }

    public String getSaturdayOpenTo() {
        return saturdayOpenTo;
    }

    public String getSundayOpenFrom() {
        return sundayOpenFrom;
    }

    public String getSundayOpenTo() {
        return sundayOpenTo;
    }


    public String getCityEncodeUrl() {
        return cityEncodeUrl;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    /**
     * Inside this class, List names the nested ShopInformation.List, so the response body is an
     * ArrayList of ShopInformation.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    public static class List extends ArrayList<ShopInformation> {
    }

    /**
     * Prints only the city, street and post code, so two different shops at the same address print
     * the same way.
     */
    @Override
    public String toString() {
        return "ShopInformation{" +
                "city='" + city + '\'' +
                ", street='" + street + '\'' +
                ", postCode='" + postCode + '\'' +
                '}';
    }
}
