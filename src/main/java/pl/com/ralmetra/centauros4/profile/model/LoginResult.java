package pl.com.ralmetra.centauros4.profile.model;

/**
 * Value of a successful POST /login: the token sent in the Authorization header from then on and
 * the id of the user it belongs to.
 */
public class LoginResult {
    String token;
    int userId;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }
}
