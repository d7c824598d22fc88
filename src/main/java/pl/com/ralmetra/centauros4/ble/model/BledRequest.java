/*
 * Holds a registration id and a shop id as one mutable value: the constructor sets both, either
 * can be replaced through its setter, and neither is checked.
 */
package pl.com.ralmetra.centauros4.ble.model;

public class BledRequest {
    String registrationId;
    int shopId;

    public BledRequest(String registrationId, int shopId) {
        this.registrationId = registrationId;
        this.shopId = shopId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
