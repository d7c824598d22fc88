/*
 * Keeps the user's delivery choice in fields mirrored in SharedPreferences: three numeric ids, a
 * postal code, a name, two Shop objects and a courier-hour object, the last three stored as Gson
 * JSON. The constructor reads the ids, the Shop objects, the postal code and the courier hour;
 * saveSettings writes all fields back in one batch. Most setters change memory only and need a
 * later saveSettings. setKurierHour and setDeliveryName persist at once. getDeliveryDescription
 * turns the delivery id into a display line taken from the matching stored object.
 */
package pl.com.ralmetra.centauros4.basic.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import pl.com.ralmetra.centauros4.basic.host.Saveable;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.delivery.model.RalmetraKurierHour;
import pl.com.ralmetra.centauros4.delivery.model.Shop;

public class DeliveryHelper implements Saveable {

    private Context context;

    private SharedPreferences preferences;

    private int randomShopId;
    private int shopId;
    private int deliveryId;
    String deliveryName;
    Shop inShop;
    Shop orlenStation;
    String postalCode;
    RalmetraKurierHour kurierHour;

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public RalmetraKurierHour getKurierHour() {
        return kurierHour;
    }

    public void setKurierHour(RalmetraKurierHour kurierHour) {
        this.kurierHour = kurierHour;
        preferences.edit().putString("selectedRalmetraKurierHour", new Gson().toJson(kurierHour)).apply();
    }

    public Shop getInShop() {
        return inShop;
    }

    public void setInShop(Shop inShop) {
        this.inShop = inShop;
    }

    public Shop getOrlenStation() {
        return orlenStation;
    }

    public void setOrlenStation(Shop orlenStation) {
        this.orlenStation = orlenStation;
    }

    public void setDeliveryName(String name) {
        this.deliveryName  = name;
        saveSettings();
    }

    public DeliveryHelper(SharedPreferences preferences, Context context) {
        this.preferences = preferences;
        randomShopId = preferences.getInt("randomShopId", 0);
        shopId = preferences.getInt("shopId", 0);
        deliveryId = preferences.getInt("deliveryId", 0);
        // A missing key yields a null string, for which Gson.fromJson returns null, so inShop
        // stays null until it is set.
        inShop = new Gson().fromJson(preferences.getString("selectedShop", null), Shop.class);
        orlenStation = new Gson().fromJson(preferences.getString("orlenStation", null), Shop.class);
        postalCode = preferences.getString("postalCode", null);
        kurierHour = new Gson().fromJson(preferences.getString("selectedRalmetraKurierHour", null), RalmetraKurierHour.class);
        this.context = context;
    }

    @Override
    public void saveSettings() {
        saveToPreferences(randomShopId, shopId, deliveryId, inShop, orlenStation, postalCode, kurierHour);
    }

    /**
     * The values come from the parameters, except deliveryName, which is read from the field. A
     * null Shop or hour is written by Gson as the text "null", which fromJson turns back into
     * null.
     */
    protected void saveToPreferences(int randomShopId, int shopId, int deliveryId, Shop inShop, Shop orlenStation, String postalCode, RalmetraKurierHour kurierHour) {

        preferences.edit().putInt("randomShopId", randomShopId)
                .putInt("shopId", shopId)
                .putInt("deliveryId", deliveryId)
                        .putString("deliveryName", deliveryName)
                .putString("selectedShop", new Gson().toJson(inShop))
                .putString("orlenStation", new Gson().toJson(orlenStation))
                .putString("postalCode", postalCode)
                .putString("selectedRalmetraKurierHour", new Gson().toJson(kurierHour))
                .apply();


    }

    /**
     * Ids return to 0, and shops, postal code and name return to null, then everything is
     * persisted. kurierHour is left as it is; OrderHelper clears it through setKurierHour.
     */
    public void reset() {
        inShop = null;
        orlenStation = null;
        postalCode = null;
        shopId = 0;
        deliveryId = 0;
        randomShopId = 0;
        deliveryName = null;
        randomShopId = 0;
        saveSettings();

    }

    /**
     * A stored 0 means no shop has been chosen. The getter replaces it with 735 and keeps that in
     * the field, so a later saveSettings stores 735.
     */
    public int getShopId() {
        if (shopId == 0)
            shopId = 735;
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(int deliveryId) {
        this.deliveryId = deliveryId;
    }

    @Override
    public String toString() {
        return "DeliveryHelper{" +
                "randomShopId=" + randomShopId +
                ", shopId=" + shopId +
                ", deliveryId=" + deliveryId +
                ", preferences=" + preferences +
                '}';
    }

    /**
     * The Orlen case gives city, postal code and address separated by spaces, while InShop gives
     * city and address. Each of these needs its Shop set. XpressCourier without an hour, and
     * DPDOrFedEx, give "".
     */
    public String getDeliveryDescription() {
        String res = "";
        switch (DeliveryType.getById(getDeliveryId())) {
            case Orlen:
                res = orlenStation.getCityName() + " " + orlenStation.getPostalCode() + " " + orlenStation.getAddressLine();
                break;
            case InShop:
                res = inShop.getCityName() + " " + inShop.getAddressLine();
                break;
            case XpressCourier:
                if (kurierHour != null) {
                    res = kurierHour.getDate() + " " + kurierHour.getHour();
                }
                break;
            case DPDOrFedEx:
                res = "";
                break;
        }
        return res;
    }
}
