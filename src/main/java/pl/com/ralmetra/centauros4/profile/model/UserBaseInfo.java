package pl.com.ralmetra.centauros4.profile.model;

/**
 * The account data of GET users/{userId}/userInfo, cached by UserSession.
 */
public class UserBaseInfo {
    String email;

    public String getEmail() {
        return email;
    }
}
