/*
 * A registration step where the user picks one of three radio buttons. On next, it asks the host
 * CrmView to show the message code for that choice, then hands back the profile it was given. The
 * host activity must implement CrmView, because onCreate casts it. The profile arrives through
 * newInstance's arguments.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.CRM.callbacks.CrmView;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.profile.model.UserLoyaltyProfile;

public class CrmRegisterOptionFragment extends FabMenuFragment {

    @Bind(R.id.register_only_ralmetra)
    AppCompatRadioButton onlyRalmetra;
    @Bind(R.id.register_only_rossne)
    AppCompatRadioButton onlyRossne;
    @Bind(R.id.both)
    AppCompatRadioButton both;

    private UserLoyaltyProfile loyaltyProfile;
    private CrmView flowController;

    /**
     * The key must match the one read in onCreate(Bundle).
     */
    public static CrmRegisterOptionFragment newInstance(UserLoyaltyProfile loyaltyProfile) {
        CrmRegisterOptionFragment fragment = new CrmRegisterOptionFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("userLoyaltyProfile", loyaltyProfile);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called for the fragment.
        setHasOptionsMenu(true);

        flowController = (CrmView) getActivity();

        // The profile is read in onCreate, so it is set before any click. This fragment never
        // changes it before passing it on.
        loyaltyProfile = (UserLoyaltyProfile) getArguments().getSerializable("userLoyaltyProfile");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_crm_register_option, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_crm, menu);
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        // Message codes do not follow the button order: only Ralmetra is 1, both is 2, only Rossne
        // is 3. With no option checked, no message is shown.
        if(onlyRalmetra.isChecked())
            flowController.showMessage(1);
        else if(onlyRossne.isChecked())
            flowController.showMessage(3);
        else if(both.isChecked())
            flowController.showMessage(2);
        // setProfile runs on every click, including when no option is checked and no message was
        // shown.
        flowController.setProfile(loyaltyProfile);
    }
}
