/*
 * Write-only model filled through setters with the password, email, nick, accepted agreements and
 * captcha answer. None of the fields has a getter.
 */
package pl.com.ralmetra.centauros4.profile.model;

/**
 * Request body of POST /users/register.
 */
public class Registration {
    String password;
    String email;
    String nick;
    /**
     * Stores the list reference it is given, and stays null if setUserAgreements is never called.
     */
    UserAgreement.List userAgreements;
    String captchaResponse;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUserAgreements(UserAgreement.List userAgreements) {
        this.userAgreements = userAgreements;
    }

    public void setCaptchaResponse(String captchaResponse) {
        this.captchaResponse = captchaResponse;
    }
}
