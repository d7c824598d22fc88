/*
 * Holds the signed-in user's session in fields mirrored in SharedPreferences: id, auth and shop
 * tokens, avatar, card number, two membership flags, and two profile objects loaded lazily. Login
 * state depends only on a non-empty authToken. Setting the token saves and broadcasts a login, and
 * logout clears everything, saves and broadcasts a logout. The loyalty profile and base info are
 * stored as Gson JSON under their own keys and cached in fields on first read. The avatar, card
 * number and user id setters change memory only and persist with the next saveSettings.
 */
package pl.com.ralmetra.centauros4.basic.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import pl.com.ralmetra.centauros4.basic.host.Saveable;
import pl.com.ralmetra.centauros4.profile.model.User;
import pl.com.ralmetra.centauros4.profile.model.UserBaseInfo;
import pl.com.ralmetra.centauros4.profile.model.UserLoyaltyProfile;

public class UserSession implements Saveable{
    AppBroadcaster broadcaster;

    SharedPreferences preferences;

    int userId;
    String authToken;
    String eShopToken;
    String avatarUrl;
    String cardNumber;
    boolean crm;
    boolean rossne;
    UserLoyaltyProfile loyaltyProfile;



    UserBaseInfo baseInfo = null;

    public UserSession(SharedPreferences preferences, AppBroadcaster broadcaster) {
        this.preferences = preferences;
        this.broadcaster = broadcaster;
        userId = preferences.getInt("userId", 0);
        authToken = preferences.getString("authToken", null);
        eShopToken = preferences.getString("eShopToken", null);
        avatarUrl = preferences.getString("avatarUrl", null);
        // The card number defaults to "" rather than null, and logout resets it to "" as well.
        cardNumber  = preferences.getString("cardNumber", "");
        rossne = preferences.getBoolean("isRossne", false);
        crm = preferences.getBoolean("isCrm", false);
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String s) {
        authToken = s;
        // commit() finishes before the broadcast, so receivers that read the preferences see the
        // new token.
        saveSettings();
        if(broadcaster!=null)
            broadcaster.sendLoginChange(true);
    }

    public String getCardNumber() {
        return cardNumber;
    }
    public void setCardNumber(String number) {
        cardNumber = number;
    }

    public boolean hasCardNumber() {
        // StringUtils.isEmpty is true for both null and "", so either value means no card.
        return !org.apache.commons.lang3.StringUtils.isEmpty(cardNumber);
    }

    /**
     * Preferences are read only while the field is null. A missing key gives "{}", which Gson
     * parses into a profile with default fields, not null. On malformed JSON the result stays
     * null, and because the field stays null the next call reads the preferences again.
     */
    public UserLoyaltyProfile getLoyaltyProfile() {
        UserLoyaltyProfile result = null;
        if (loyaltyProfile == null) {
            String cache = preferences.getString("UserLoyaltyProfile", "{}");
            try {
                result =  new Gson().fromJson(cache, UserLoyaltyProfile.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            loyaltyProfile = result;
        }else{
            result = loyaltyProfile;
        }
        return result;
    }

    /**
     * Never returns null: if there is no profile or no user in it, a new User is returned. Only
     * the first getLoyaltyProfile call can touch the preferences.
     */
    public User getUser() {
        User result = new User();
        if (getLoyaltyProfile() != null && getLoyaltyProfile().getUser() != null)
            result = getLoyaltyProfile().getUser();
        return result;
    }


    /**
     * Returns null when logged out, even if a base info is cached. Otherwise it caches the same
     * way as the loyalty profile, but a JsonSyntaxException from bad stored JSON is not caught
     * here.
     */
    public UserBaseInfo getBaseInfo() {

        UserBaseInfo result = null;
        if (isLoggedIn()) {
            if (baseInfo == null) {
                String cache = preferences.getString("UserBaseInfo", "{}");
                result = new Gson().fromJson(cache, UserBaseInfo.class);
                baseInfo = result;
            } else {
                result = baseInfo;
            }
        }
        return result;
    }

    public void setBaseInfo(UserBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
        preferences.edit().putString("UserBaseInfo", new Gson().toJson(baseInfo)).commit();
    }

    /**
     * loyaltyProfile must not be null, because isInNCrm is called on it. The two flags are copied
     * from the profile, and each is persisted at once by its setter.
     */
    public void setLoyaltyProfile(UserLoyaltyProfile loyaltyProfile) {
        this.loyaltyProfile = loyaltyProfile;
        SharedPreferences.Editor ed = preferences.edit();
        ed.putString("UserLoyaltyProfile", new Gson().toJson(loyaltyProfile));
        ed.commit();
        setCrm(loyaltyProfile.isInNCrm());
        setRossne(loyaltyProfile.isInRossne());
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isLoggedIn() {
        return (!org.apache.commons.lang3.StringUtils.isEmpty(authToken));
    }

    /**
     * The profile keys are removed first, then the fields are reset and saveSettings overwrites
     * the scalar keys. The broadcast is skipped when no broadcaster was given.
     */
    public void logout() {
        loyaltyProfile = null;
        baseInfo = null;
        preferences.edit().remove("UserLoyaltyProfile").remove("UserBaseInfo").commit();
        crm = false;
        rossne = false;
        userId = 0;
        authToken = null;
        eShopToken = null;
        avatarUrl = null;
        cardNumber = "";
        saveSettings();
        if (broadcaster != null)
            broadcaster.sendLoginChange(false);
    }

    /**
     * Writes only the scalar fields. The profile objects have their own keys, written by their
     * setters.
     */
    @Override
    public void saveSettings() {
        SharedPreferences.Editor ed = preferences.edit();
            ed.putInt("userId", userId);
            ed.putString("authToken", authToken);
            ed.putString("eShopToken", eShopToken);
            ed.putString("avatarUrl", avatarUrl);
            ed.putString("cardNumber", cardNumber);
            ed.putBoolean("isCrm", crm);
            ed.putBoolean("isRossne", rossne);
            ed.commit();
    }

    public void setCrm(boolean isNCrm) {
        crm = isNCrm;
        SharedPreferences.Editor ed = preferences.edit();
        ed.putBoolean("isCrm", isNCrm);
        ed.commit();
    }

    public void setRossne(boolean isInRossne) {
        this.rossne = isInRossne;
        SharedPreferences.Editor ed = preferences.edit();
        ed.putBoolean("isRossne", isInRossne);
        ed.commit();
    }

    /**
     * Either the field or the stored flag being true is enough. Both isCrm and isRossne work this
     * way.
     */
    public boolean isCrm() {
        return this.crm || preferences.getBoolean("isCrm", false);
    }

    public boolean isRossne() {
        return this.rossne || preferences.getBoolean("isRossne", false);
    }
}
