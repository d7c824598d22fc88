/*
 * Serializable city record holding a name and a cityEncodeUrl string, plus a concrete list type
 * and a server-response wrapper for lists of cities.
 */
package pl.com.ralmetra.centauros4.map.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class City implements Serializable {

    String name;
    String cityEncodeUrl;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getCityEncodeUrl() {
        return cityEncodeUrl;
    }

    public void setCityEncodeUrl(String value) {
        cityEncodeUrl = value;
    }

    @Override
    public String toString() {
        // Returns the bare name, so a City shows as its name wherever it is turned into text.
        return name;
    }

    public static class ListServerResponse extends BaseServerResponse<List> {
    }


    /**
     * Inside City the name List means this class, not java.util.List; it fixes the element type to
     * City so ListServerResponse can name a concrete list type.
     */
    public static class List extends ArrayList<City> {
    }
}
