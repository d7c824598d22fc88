/*
 * Describes a pickup shop as a Serializable value: its ids, address parts, region and opening
 * hours, with coordinates kept as strings. getPosition turns those strings into a map point.
 * Equality and hashing use only the id. The nested List and ListServerResponse types let a server
 * response carry a typed list of shops.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class Shop implements Serializable {
    int id;
    int shopNumber;
    String addressLine;
    String street;
    String postalCode;
    String nameTypeWithNumber;
    /**
     * Kept as text, not a number, so it may use a comma as the decimal separator; getPosition
     * handles that.
     */
    String longitude;
    String latitude;
    String cityName;
    int regionId;
    String regionName;
    String openHours;

    public int getId() {
        return id;
    }

    public int getShopNumber() {
        return shopNumber;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public String getStreet() {
        return street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getNameTypeWithNumber() {
        return nameTypeWithNumber;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getCityName() {
        return cityName;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShopNumber(int shopNumber) {
        this.shopNumber = shopNumber;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setNameTypeWithNumber(String nameTypeWithNumber) {
        this.nameTypeWithNumber = nameTypeWithNumber;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setOpenHours(String openHours) {
        this.openHours = openHours;
    }

    /**
     * Returns null rather than throwing when either coordinate is missing or cannot be parsed, so
     * callers must check for null before placing a marker.
     */
    public LatLng getPosition() {
        LatLng latLng = null;
        try {
            // Commas are replaced so that "52,23" parses as 52.23. A null latitude or longitude
            // throws inside the try and ends with a null result.
            latLng = new LatLng(Double.parseDouble(getLatitude().replace(",", ".")), Double.parseDouble(getLongitude().replace(",", ".")));
        } catch (Exception ignore) {
        }
        return latLng;
    }

    public String getOpenHours() {
        return openHours;
    }

    @Override
    public String toString() {
        // Gives the label used wherever a shop is shown as plain text; a missing part prints as
        // "null".
        return this.addressLine + " " + this.cityName;
    }

    /**
     * Inside Shop, List means the nested Shop.List and not java.util.List, so this response
     * carries an ArrayList of shops.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }
    public static class List extends ArrayList<Shop> {
    }

    /**
     * Two shops are equal when their ids match, whatever the address or coordinates, so the same
     * shop fetched twice is treated as one entry in collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Shop shop = (Shop) o;

        return id == shop.id;

    }

    /**
     * Uses the id as the hash so that it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
