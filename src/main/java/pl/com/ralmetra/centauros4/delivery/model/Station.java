/*
 * Describes a station as a read-only value: an id, address, postal code, name, text coordinates,
 * city and region. Apart from setAddressLine, its fields are only filled by reflection. The nested
 * types wrap a single Station or a list of them in a server response.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class Station {
    int id;
    String addressLine;
    String postalCode;
    String nameTypeWithNumber;
    /**
     * Coordinates are kept as strings, unparsed, unlike the doubles in ShopInformation.
     */
    String longitude;
    String latitude;
    String cityName;
    int regionId;
    String regionName;

    public int getId() {
        return id;
    }

    public String getAddressLine() {
        return addressLine;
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

    /**
     * The only setter, so the address is the one field that can be changed after the object is
     * built.
     */
    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    /**
     * Returns only the address line, which is what a list or spinner shows; it returns null when
     * no address is set.
     */
    @Override
    public String toString() {
        return addressLine;
    }

    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    public static class ServerResponse extends BaseServerResponse<Station> {
    }

    public static class List extends ArrayList<Station> {
    }
}
