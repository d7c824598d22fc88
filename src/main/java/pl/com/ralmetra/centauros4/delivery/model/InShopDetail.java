/*
 * Holds the in-shop pickup choice: region, shop and city. It saves, restores and removes them in
 * SharedPreferences under keys that start with "inShopDetail_".
 */
package pl.com.ralmetra.centauros4.delivery.model;

import android.content.SharedPreferences;

import pl.com.ralmetra.centauros4.delivery.views.DeliveryMarker;

public class InShopDetail implements DeliveryMarker {

    int regionId;

    int shopId;

    String cityName;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * All three values are written in one editor batch. apply makes the change visible in memory
     * right away and writes it to disk in the background.
     */
    @Override
    public void saveAdditionalData(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("inShopDetail_regionId", regionId);
        editor.putInt("inShopDetail_shopId", shopId);
        editor.putString("inShopDetail_cityName", cityName);
        editor.apply();
        toString();
    }

    /**
     * When a key is missing, the ints fall back to 0 and cityName to null. The keys must match the
     * ones used when saving.
     */
    @Override
    public void loadAdditionalData(SharedPreferences preferences) {
        regionId = preferences.getInt("inShopDetail_regionId", 0);
        shopId = preferences.getInt("inShopDetail_shopId", 0);
        cityName = preferences.getString("inShopDetail_cityName", null);
        toString();
    }

    /**
     * The three keys are removed in one batch. The fields of this object keep their values.
     */
    @Override
    public void clearAdditionalData(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("inShopDetail_regionId").remove("inShopDetail_shopId").remove("inShopDetail_cityName");
        editor.apply();
    }

    /**
     * shopId is printed under the label "stationId".
     */
    @Override
    public String toString() {
        return "InShopDetail{" +
                "regionId=" + regionId +
                ", stationId=" + shopId +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
