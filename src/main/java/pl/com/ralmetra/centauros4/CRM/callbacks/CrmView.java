package pl.com.ralmetra.centauros4.CRM.callbacks;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.CRM.model.Kid;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.profile.model.UserLoyaltyProfile;

/**
 * Host contract for the CRM registration steps. The step fragments read and write the shared
 * profile and switch steps through it.
 */
public interface CrmView extends BasicView {
    void setKids(ArrayList<Kid> kids);

    void setShopListener(ShopListener listener);

    void setProfile(UserLoyaltyProfile profile);

    void setLoading(boolean isLoading);

    /**
     * Step ids are chosen by the callers; the additional-information step asks for step 2.
     */
    void goToStep(int stepId);

    /**
     * Sets or clears the flag that goToStep(5) sets for registrationType 2 (the other back path
     * from the Rossne step).
     */
    void setStepFlag(boolean returnToRossne);

    void showMessage(int serverMsg);

    void showProgress();

    void hideProgress();

}
