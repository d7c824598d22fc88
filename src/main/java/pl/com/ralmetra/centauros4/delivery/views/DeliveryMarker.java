package pl.com.ralmetra.centauros4.delivery.views;

import android.content.SharedPreferences;

/**
 * The extra data of one delivery kind (shop, station or courier area), which keeps itself in the
 * preferences under its own keys.
 */
public interface DeliveryMarker {

    int getShopId();

    void saveAdditionalData(SharedPreferences preferences);

    void loadAdditionalData(SharedPreferences preferences);

    void clearAdditionalData(SharedPreferences preferences);
}
