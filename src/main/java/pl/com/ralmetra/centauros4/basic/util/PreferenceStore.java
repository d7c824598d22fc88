/*
 * Reads and writes a few app-wide values in SharedPreferences: a push token, a device UUID, a
 * campaign id and an offer number.
 */
package pl.com.ralmetra.centauros4.basic.util;

import android.content.SharedPreferences;

public class PreferenceStore {

    private static final String GCM_TOKEN = "GCM_TOKEN";
    private static final String UUID = "UUID";

    SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getGcmToken() {
        return prefs.getString(GCM_TOKEN, null);
    }

    public void setGcmToken(String token) {
        prefs.edit().putString(GCM_TOKEN, token).apply();
    }

    /**
     * Every call makes a new random UUID as the default, but it is used only when none is stored.
     * The value is then written back, so the first call creates the id and later calls return the
     * same one.
     */
    public String getOrCreateUuid() {
        String uuid = prefs.getString(UUID, java.util.UUID.randomUUID().toString());
        prefs.edit().putString(UUID, uuid).apply();
        return uuid;
    }

    public void setCampaignId(int id) {
        prefs.edit().putInt("CAMPAIGN_ID", id).apply();
    }
    /**
     * Returns 0 when never set, as does getOfferNumber.
     */
    public int getCampaignId() {
        return prefs.getInt("CAMPAIGN_ID", 0);
    }

    public void setOfferNumber(int num) {
        prefs.edit().putInt("OFFER_NUMBER", num).apply();
    }
    public int getOfferNumber() {
        return prefs.getInt("OFFER_NUMBER", 0);
    }
}
