/*
 * Wraps one ShopInformation as a map point, with its coordinates turned into a LatLng at
 * construction and its street used as its text.
 */
package pl.com.ralmetra.centauros4.map.model;

import com.google.android.gms.maps.model.LatLng;

import pl.com.ralmetra.centauros4.delivery.model.ShopInformation;

public class ShopMarker {

    private LatLng latLng;
    ShopInformation shopInformation;

    public ShopInformation getShopInformation() {
        return shopInformation;
    }

    public ShopMarker(ShopInformation shopInformation) {
        this.shopInformation = shopInformation;
        // The position is captured once here and never recomputed from shopInformation; a null
        // argument fails in this constructor.
        latLng = new LatLng(shopInformation.getLatitude(), shopInformation.getLongitude());
    }

    public LatLng getPosition() {
        return latLng;
    }

    @Override
    public String toString() {
        return shopInformation.getStreet();
    }
}
