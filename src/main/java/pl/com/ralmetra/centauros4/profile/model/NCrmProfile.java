/*
 * Serializable profile record for one user, holding the user id, a favourite shop id and that
 * user's agreements. Getters and setters store values as given, with no checks, and toString
 * prints all three fields, using the list's own toString for the agreements.
 */
package pl.com.ralmetra.centauros4.profile.model;

import java.io.Serializable;
import java.util.List;

public class NCrmProfile implements Serializable {
    /**
     * Int fields read 0 until set, and userAgreements stays null until setUserAgreements is
     * called, so readers of the list must handle null.
     */
    int userId;
    int favouriteShopId;
    List<UserAgreement> userAgreements;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getFavouriteShopId() {
        return favouriteShopId;
    }

    public void setFavouriteShopId(int favouriteShopId) {
        this.favouriteShopId = favouriteShopId;
    }

    public List<UserAgreement> getUserAgreements() {
        return userAgreements;
    }

    public void setUserAgreements(List<UserAgreement> userAgreements) {
        this.userAgreements = userAgreements;
    }

    @Override
    public String toString() {
        return "NCrmProfile{" +
                "userId=" + userId +
                ", favouriteShopId=" + favouriteShopId +
                ", userAgreements=" + userAgreements +
                '}';
    }
}
