/*
 * Holds the courier area id and zip code. Only the zip code is kept in SharedPreferences, under
 * one key.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import android.content.SharedPreferences;

import pl.com.ralmetra.centauros4.delivery.views.DeliveryMarker;

/**
 * Extra data for courier delivery
 */
public class RossmanCourierDetails implements DeliveryMarker {

    int areaId;

    String zipCode;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * The area id is what gets returned as the shop id.
     */
    @Override
    public int getShopId() {
        return areaId;
    }

    /**
     * areaId is not written here or read in load, so it keeps whatever value it had in memory.
     */
    @Override
    public void saveAdditionalData(SharedPreferences preferences) {
        preferences.edit().putString("RossmanCourier_zip", zipCode).apply();
        toString();
    }

    /**
     * When the key is missing, zipCode becomes null.
     */
    @Override
    public void loadAdditionalData(SharedPreferences preferences) {
        zipCode = preferences.getString("RossmanCourier_zip", null);
        toString();
    }

    /**
     * Only the stored zip entry is removed. The fields of this object keep their values.
     */
    @Override
    public void clearAdditionalData(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("RossmanCourier_zip");
        editor.apply();
    }

    @Override
    public String toString() {
        return "RossmanCourierDetails{" +
                "areaId=" + areaId +
                ", zipCode='" + zipCode + '\'' +
                '}';
    }
}
