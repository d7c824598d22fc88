/*
 * Runs a multi-step loyalty sign-up flow as a stack of fragments, which report back through the
 * CrmView methods implemented here. It opens on JoinToRalmetraFragment. goToStep(-1) then loads
 * the user's loyalty profile, and routeByProfile picks a first screen and a registration type from
 * the profile's Rossne and nCrm membership flags. After that, showStep maps step numbers to
 * fragments according to the registration type. The profile, the two kid lists and returnToRossne
 * are shared state: fragments update them through setProfile, setKids and setStepFlag before
 * setLoading sends the profile to the loyalty API. After a successful registration the profile is
 * stored in the session, the card number is fetched, and the flow goes either to the
 * congratulations screen or to step 5.
 */
package pl.com.ralmetra.centauros4.CRM;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import org.apache.commons.lang3.SerializationUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.CRM.callbacks.CrmView;
import pl.com.ralmetra.centauros4.CRM.callbacks.ShopListener;
import pl.com.ralmetra.centauros4.CRM.dialogs.ConfirmDialogFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmBasicInfoFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmExpectBabyFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmOwnBabyFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmRegisterOptionFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmRossneFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmTermsFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmUsefulDataFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.JoinToRalmetraFragment;
import pl.com.ralmetra.centauros4.CRM.model.Kid;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.delivery.model.Shop;
import pl.com.ralmetra.centauros4.profile.model.LoyaltyCard;
import pl.com.ralmetra.centauros4.profile.model.UserLoyaltyProfile;

import retrofit2.Call;
import retrofit2.Response;

public class CrmActivity extends RalmetraBaseActivity implements CrmView {

    /**
     * Filled by the inject call in onCreate and null before it.
     */
    @Inject LoyaltyApi loyaltyApi;
    @Inject UserService profileApi;
    @Inject UserSession userSession;
    @Inject AppBroadcaster appState;

    /**
     * Receives the shop picked for request code 20, and onActivityResult uses it without a null
     * check.
     */
    private ShopListener shopSelector;

    /**
     * Profile being edited by the flow. It is null until loadProfile succeeds or setProfile is
     * called, and the step handlers dereference it without checks.
     */
    private UserLoyaltyProfile profile;
    private UserLoyaltyProfile savedProfile;
    /**
     * Rossne kids as loaded from the server, passed to CrmOwnBabyFragment.
     */
    private ArrayList<Kid> rossneKids;
    /**
     * Kids collected during the flow. Each profile load resets it to empty, setKids replaces it,
     * and setLoading copies matching entries into the Rossne section.
     */
    private ArrayList<Kid> nCrmKids;
    /**
     * When true, Back from the CrmRossneFragment entry jumps to the first back-stack entry instead
     * of going back one step.
     */
    private boolean returnToRossne;

    /**
     * 1 means a Rossne member only and 3 an nCrm member only, both set in routeByProfile. 2
     * arrives only through showMessage. -1 means no type has been chosen yet, and routeStep then
     * shows nothing.
     */
    private int registrationType = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before anything touches loyaltyApi, profileApi, userSession or
        // appState.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        showFragment(JoinToRalmetraFragment.newInstance(), true);
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The base class's result is returned unchanged, even when the close item is handled here.
        boolean res = super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.close_crm:
                // Closing asks for confirmation first, and only the dialog's confirm listener
                // finishes the activity.
                ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                dialog.setConfirmListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                dialog.show(getSupportFragmentManager(), "DIALOG");
                break;
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        hideKeyboard2();
        // With one entry or none left, Back leaves the activity instead of popping.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            // Name of the topmost back-stack entry, compared below with CrmRossneFragment's class
            // name.
            String stepName = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount()-1).getName();

            // Without the inclusive flag, popBackStack(0, 0) pops every entry above the one with
            // identifier 0 and keeps that entry. With five entries, for example, one press returns
            // to the first.
            if (returnToRossne && stepName.equals(CrmRossneFragment.class.getName())) {
                getSupportFragmentManager().popBackStack(0, 0);
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Re-enters the flow at step -1: the profile is loaded if the user is now logged
                // in, and login opens again otherwise.
                case 10:
                    goToStep(-1);
                    break;
                case 20:
                    // The picked shop arrives as the "Shop" extra. It goes to the listener and its
                    // id becomes the nCrm favourite shop, so shopSelector and profile must already
                    // be set.
                    Shop shop = (Shop) data.getExtras().get("Shop");
                    shopSelector.onShopSelected(shop);
                    profile.getnCrm().setFavouriteShopId(shop.getId());
                    break;
            }
        }
    }

    private void setupToolbar() {
        // Activity.getColor(int) needs API 23, so earlier versions go through ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toolbar.setBackgroundColor(getColor(R.color.red));
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
        }
        setTitle("");
        // This toolbar keeps a back icon, unlike the congratulations screen.
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    @Override
    public void setShopListener(ShopListener listener) {
        shopSelector = listener;
        // The shop picker (MapActivity, request 20) is opened only once a listener exists to
        // receive its result.
        setSearchEnabled(true);
    }

    @Override
    public void showProgress() {
        // Pushes CrmExpectBabyFragment with the current profile and nCrmKids, so the profile must
        // already be loaded.
        showFragment(CrmExpectBabyFragment.newInstance(profile, nCrmKids), true);
    }

    @Override
    public void hideProgress() {
        // Pushes CrmOwnBabyFragment with both the loaded Rossne kids and the flow's own kid list.
        showFragment(CrmOwnBabyFragment.newInstance(profile, rossneKids, nCrmKids), true);
    }

    @Override
    public void goToStep(int step) {
        // The keyboard is hidden before every step change.
        hideKeyboard2();
        // Reaching step 5 with registration type 2 arms the Back shortcut, and only setStepFlag
        // clears it again.
        if (step==5 && registrationType == 2) {
            returnToRossne = true;
        }
        // Login is checked on every step, so a user who is no longer logged in gets the login
        // screen instead of the next step.
        if (!userSession.isLoggedIn()) {
            openLogin();
        } else if (step == -1) {
            loadProfile();
        } else {
            showStep(step);
        }
    }

    private void loadProfile() {
        // Only onSuccess is overridden, so the flow moves on only after a successful response.
        profileApi.getLoyaltyProfile(userSession.getUserId()).enqueue(new ApiResponseCallback<UserLoyaltyProfile.ServerResponse>(this) {
            @Override
            public void onSuccess(UserLoyaltyProfile.ServerResponse serverResponse, Response<UserLoyaltyProfile.ServerResponse> response, Call<UserLoyaltyProfile.ServerResponse> call) {
                profile = serverResponse.getValue();
                // copy of the profile as it was last loaded or saved
                savedProfile = SerializationUtils.clone(profile);
                // A separate copy, so clearing the profile's Rossne kids in setLoading leaves this
                // list intact.
                rossneKids = new ArrayList<>(profile.getRossne().getKids());
                nCrmKids = new ArrayList<>();
                routeByProfile();
            }
        });
    }

    private void routeByProfile() {
        // Example: Rossne true and nCrm false gives type 1, false and true gives type 3, both true
        // ends the activity, and neither shows the register option screen with no type set.
        if (profile.isInRossne() && !profile.isInNCrm()) {
            registrationType = 1;
            showFragment(CrmBasicInfoFragment.newInstance(profile), true);
        } else if (!profile.isInRossne() && profile.isInNCrm()) {
            registrationType = 3;
            showFragment(CrmBasicInfoFragment.newInstance(profile), true);
        } else if (profile.isInRossne() && profile.isInNCrm()) {
            finish();
        } else {
            showFragment(CrmRegisterOptionFragment.newInstance(profile), true);
        }
    }

    @Override
    public void showMessage(int type) {
        // Stores the chosen registration type and starts the steps again at the basic info screen.
        registrationType = type;
        goToStep(0);
    }

    @Override
    public void setLoading(final boolean finishFlow) {
        // The profile's Rossne kids are rebuilt from nCrmKids alone, keeping only kids whose
        // status equals the Rossne section's status. Server-loaded kids that are not also in
        // nCrmKids are dropped.
        profile.getRossne().getKids().clear();
        for (Kid kid : nCrmKids) {
            if (kid.getStatus() == profile.getRossne().getStatus())
                profile.getRossne().getKids().add(kid);
        }

        // The whole profile is sent, with the session user id written into its nCrm section.
        profile.getnCrm().setUserId(userSession.getUserId());
        loyaltyApi.registerLoyalties(userSession.getUserId(), profile).enqueue(new ApiResponseCallback<BaseServerResponse>(this) {
            @Override
            public void onSuccess(BaseServerResponse serverResponse, Response<BaseServerResponse> response, Call<BaseServerResponse> call) {
                saveProfile();
                if (finishFlow) {
                    openCongratulations();
                } else {
                    goToStep(5);
                }
                // The login-change broadcast goes out on both branches, after navigation has
                // started.
                appState.sendLoginChange(true);
            }
        });
    }

    private void saveProfile() {
        // Membership flags can only turn on here. A flag set in the last saved copy overrides a
        // false in profile, so step 7's setInRossne(false) is undone when the saved copy was
        // already in Rossne.
        if (savedProfile.isInNCrm()) {
            profile.setInNCrm(true);
        }
        if (savedProfile.isInRossne()) {
            profile.setInRossne(true);
        }
        // The merged profile becomes the new snapshot before it is stored in the session.
        savedProfile = SerializationUtils.clone(profile);
        userSession.setLoyaltyProfile(profile);
        // The card number is fetched separately and written to the session only when that call
        // succeeds.
        profileApi.getLoyaltyCards(userSession.getUserId()).enqueue(new ApiResponseCallback<LoyaltyCard.ServerResponse>((ResponseHost)getActivity()) {
            @Override
            public void onSuccess(LoyaltyCard.ServerResponse serverResponse, Response<LoyaltyCard.ServerResponse> response, Call<LoyaltyCard.ServerResponse> call) {
                userSession.setCardNumber(serverResponse.getValue().getNumber());
            }
        });
    }

    private void routeStep(int step) {
        // Type 1 ignores the step number and always shows the terms fragment with arguments 1 and
        // true. Any type other than 1, 2 or 3 shows nothing.
        if (registrationType == 1) {
            showFragment(CrmTermsFragment.newInstance(profile, 1, true), true);
        } else if (registrationType == 2) {
            routeRossneStep(step);
        } else if (registrationType == 3) {
            routeNCrmStep(step);
        }
    }

    private void showStep(int step) {
        // Steps 0 and 1 are the same for every registration type, and higher steps depend on the
        // type.
        switch (step) {
            case 0:
                showFragment(CrmBasicInfoFragment.newInstance(profile), true);
                break;
            case 1:
                showFragment(CrmUsefulDataFragment.newInstance(profile), true);
                break;
            default:
                routeStep(step);
                break;
        }
    }

    private void routeRossneStep(int step) {
        // Type 2 sequence: 3 is terms (1, false), 5 the Rossne screen, 6 terms (2, true), 7
        // submits. Any other number shows nothing.
        switch (step) {
            case 3:
                showFragment(CrmTermsFragment.newInstance(profile, 1, false), true);
                break;
            case 5:
                showFragment(CrmRossneFragment.newInstance(registrationType), true);
                break;
            case 6:
                showFragment(CrmTermsFragment.newInstance(profile, 2, true), true);
                break;
            case 7:
                // Clears the Rossne flag and then submits with finishFlow true, so a successful
                // call opens the congratulations screen.
                profile.setInRossne(false);
                setLoading(true);
                break;
        }
    }

    private void routeNCrmStep(int step) {
        // For type 3, step 3 shows the Rossne screen and step 6 shows terms (2, true). Any other
        // step shows nothing.
        switch (step) {
            case 3:
                showFragment(CrmRossneFragment.newInstance(registrationType), true);
                break;
            case 6:
                showFragment(CrmTermsFragment.newInstance(profile, 2, true), true);
                break;
        }
    }

    @Override
    public void setStepFlag(boolean returnToRossne) {
        // Lets a fragment arm or clear the Back shortcut checked in onBackPressed.
        this.returnToRossne = returnToRossne;
    }

    @Override
    public void setProfile(UserLoyaltyProfile profile) {
        // Replaces the profile reference that every later step and setLoading use.
        this.profile = profile;
    }

    @Override
    public void setKids(ArrayList<Kid> kids) {
        // Stores the caller's list itself rather than a copy, and setLoading iterates it, so it
        // must be non-null by then.
        this.nCrmKids = kids;
    }

    private void hideKeyboard2() {
        // Uses the content view's window token, so the keyboard closes whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
    }

}
