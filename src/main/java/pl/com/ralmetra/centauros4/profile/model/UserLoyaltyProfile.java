/*
 * Serializable aggregate that joins a User with two membership profiles, NCrm and Rossne, plus a
 * boolean flag for each membership. The setters store references as given. toString prints each
 * part through its own toString.
 */
package pl.com.ralmetra.centauros4.profile.model;

import java.io.Serializable;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class UserLoyaltyProfile implements Serializable {

    User user;
    NCrmProfile nCrm;
    RossneProfile rossne;
    /**
     * The flags are stored apart from the profile objects, so nothing here ties isInNCrm to nCrm
     * being non-null, or isInRossne to rossne.
     */
    boolean isInNCrm;
    boolean isInRossne;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public NCrmProfile getnCrm() {
        return nCrm;
    }

    public void setnCrm(NCrmProfile nCrm) {
        this.nCrm = nCrm;
    }

    public RossneProfile getRossne() {
        return rossne;
    }

    public void setRossne(RossneProfile rossne) {
        this.rossne = rossne;
    }

    public boolean isInNCrm() {
        return isInNCrm;
    }

    /**
     * Boolean bean naming: the getter keeps the field name isInNCrm, while the setter drops the
     * "is" prefix.
     */
    public void setInNCrm(boolean inNCrm) {
        isInNCrm = inNCrm;
    }

    public boolean isInRossne() {
        return isInRossne;
    }

    public void setInRossne(boolean inRossne) {
        isInRossne = inRossne;
    }

    @Override
    public String toString() {
        return "UserLoyaltyProfile{" +
                "user=" + user +
                ", nCrm=" + nCrm +
                ", rossne=" + rossne +
                ", isInNCrm=" + isInNCrm +
                ", isInRossne=" + isInRossne +
                '}';
    }

    /**
     * Typed server response whose payload is a UserLoyaltyProfile.
     */
    public static class ServerResponse extends BaseServerResponse<UserLoyaltyProfile> {

    }
}
