/*
 * Write-only request model: every field has a setter and none has a getter, so values are set one
 * by one and then read only by whatever serializes the object.
 */
package pl.com.ralmetra.centauros4.gcm.model;

/**
 * The device record sent to addUserDevice after the push token is known.
 */
public class UserDevice {
    private String deviceId;
    private String phoneModel;
    private String registrationId;
    private int userId;
    /**
     * Until set, the int fields stay 0 and the String fields stay null.
     */
    private int osType;
    private int appVersion;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }
}
