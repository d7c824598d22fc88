/*
 * Holds the login user name and password. Both stay null until their setters run, and the class
 * has no getters.
 */
package pl.com.ralmetra.centauros4.profile.model;

/**
 * Request body of POST /login.
 */
public class LoginBody {
    String userName;
    String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
