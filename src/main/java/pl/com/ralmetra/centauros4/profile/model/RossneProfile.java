package pl.com.ralmetra.centauros4.profile.model;

import java.util.List;

import pl.com.ralmetra.centauros4.CRM.model.UserRossne;

/**
 * The Rossne part of a loyalty profile (UserLoyaltyProfile.Rossne): the Rossne membership data
 * plus the agreements the member accepted.
 */
public class RossneProfile extends UserRossne {
    List<UserAgreement> userAgreements;

    public List<UserAgreement> getUserAgreements() {
        return userAgreements;
    }
}
