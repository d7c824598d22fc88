/*
 * Holds the region, station and city, and keeps them in SharedPreferences under keys that start
 * with "orlen_". The shop id is a fixed constant, not one of the stored values.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import android.content.SharedPreferences;

import pl.com.ralmetra.centauros4.delivery.views.DeliveryMarker;

/**
 * Extra data for Orlen delivery
 */
public class OrlenDetail implements DeliveryMarker {

    int regionId;

    int stationId;

    String cityName;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    /**
     * This always returns the same constant, whatever the other fields hold.
     */
    public int getShopId() {
        return 735;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * stationId is stored under the key "orlen_station", and load and clear use that same key.
     * apply updates memory at once and writes to disk in the background.
     */
    @Override
    public void saveAdditionalData(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("orlen_regionId",regionId);
        editor.putInt("orlen_station", stationId);
        editor.putString("orlen_cityName", cityName);
        editor.apply();
    }

    /**
     * When a key is missing, the ints fall back to 0 and cityName to null.
     */
    @Override
    public void loadAdditionalData(SharedPreferences preferences) {
        regionId = preferences.getInt("orlen_regionId", 0);
        stationId = preferences.getInt("orlen_station", 0);
        cityName = preferences.getString("orlen_cityName", null);
    }

    /**
     * The fields of this object are not reset. Only the stored entries are removed.
     */
    @Override
    public void clearAdditionalData(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("orlen_regionId").remove("orlen_station").remove("orlen_cityName");
        editor.apply();
    }
}
