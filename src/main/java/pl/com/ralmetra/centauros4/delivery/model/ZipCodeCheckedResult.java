/*
 * Holds whether a zip code is served and which delivery area it maps to, wrapped for a server
 * response.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class ZipCodeCheckedResult {
    boolean isAvailable;
    int areaId;

    public boolean isAvailable() {
        return isAvailable;
    }

    public int getAreaId() {
        return areaId;
    }

    public static class ServerResponse extends BaseServerResponse<ZipCodeCheckedResult> {
    }
}
