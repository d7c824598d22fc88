/*
 * Shows a congratulations message chosen from the user's loyalty profile flags and passes
 * navigation back to the hosting activity. onCreate injects dependencies and announces a login
 * change, and onCreateView picks the message text. The check_promotions button asks the activity,
 * through BasicView, to show its toolbar.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;

public class CrmCongratulationsFragment extends FabMenuFragment {

    /**
     * Neither this field nor toolbarController is assigned in this class; the app component's
     * inject(this) in onCreate runs before their first use.
     */
    UserSession loyaltyStatus;

    AppBroadcaster toolbarController;
    @Bind(R.id.crm_congratulations_text1)
    TextView crmCongratulationsText;

    private BasicView navigationCallback;

    public CrmCongratulationsFragment() {
    }

    public static CrmCongratulationsFragment newInstance() {
        return new CrmCongratulationsFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after the super call leaves this screen with an empty options menu.
        menu.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The hosting activity has to implement BasicView, or this cast throws ClassCastException.
        navigationCallback = (BasicView) getActivity();
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        // Once: the receivers' invalidateOptionsMenu would rebuild this menu and send it again.
        toolbarController.sendLoginChange(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_crm_congratulations, container, false);
        ButterKnife.bind(this, view);

        // Both flags set, or only isInRossne, gives top_info1; only isInNCrm gives top_info2;
        // neither leaves the text the layout defines.
        if (loyaltyStatus.getLoyaltyProfile().isInRossne() && loyaltyStatus.getLoyaltyProfile().isInNCrm())
            crmCongratulationsText.setText(getString(R.string.crm_congratulations_top_info1));
        else if (!loyaltyStatus.getLoyaltyProfile().isInRossne() && loyaltyStatus.getLoyaltyProfile().isInNCrm())
            crmCongratulationsText.setText(getString(R.string.crm_congratulations_top_info2));
        else if (loyaltyStatus.getLoyaltyProfile().isInRossne() && !loyaltyStatus.getLoyaltyProfile().isInNCrm()) {
            crmCongratulationsText.setText(getString(R.string.crm_congratulations_top_info1));
        }

        return view;
    }

    @OnClick(R.id.check_promotions)
    public void onClickCheckPromotion() {
        navigationCallback.setToolbarVisible(true);
    }
}
