/*
 * A registration step that lists the agreements of one part of the loyalty profile. Once every
 * required agreement is checked, it records which program the user joins. In onViewCreated,
 * agreementsType 1 takes the list from getnCrm() and 2 takes it from getRossne(). Each agreement
 * gets an inflated AgreementView in termsContainer, and allRequiredAccepted reads the same
 * UserAgreement objects back on click. On success the updated profile and the endpoint flag go to
 * the host CrmView activity; otherwise a toast is shown.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.CRM.callbacks.CrmView;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.views.AgreementView;
import pl.com.ralmetra.centauros4.profile.model.UserAgreement;
import pl.com.ralmetra.centauros4.profile.model.UserLoyaltyProfile;

public class CrmTermsFragment extends FabMenuFragment {

    @Bind(R.id.terms_container)
    LinearLayout termsContainer;

    private UserLoyaltyProfile loyaltyProfile;
    private int agreementsType;
    private List<UserAgreement> agreements;
    /**
     * Handed unchanged to setLoading after a successful join.
     */
    private boolean endpoint;

    private CrmView flowController;

    public static CrmTermsFragment newInstance(UserLoyaltyProfile loyaltyProfile, int agreementType, boolean endpoint) {
        CrmTermsFragment fragment = new CrmTermsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("userLoyaltyProfile", loyaltyProfile);
        // The key spelled agreementsTye must match the one read back in onCreate.
        arguments.putInt("agreementsTye", agreementType);
        arguments.putBoolean("endpoint", endpoint);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        flowController = (CrmView) getActivity();

        loyaltyProfile = (UserLoyaltyProfile) getArguments().getSerializable("userLoyaltyProfile");
        agreementsType = getArguments().getInt("agreementsTye");
        endpoint = getArguments().getBoolean("endpoint");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_crm_terms, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        switch (agreementsType) {
            case 1:
                agreements = loyaltyProfile.getnCrm().getUserAgreements();
                break;
            case 2:
                agreements = loyaltyProfile.getRossne().getUserAgreements();
                break;
        }

        addAgreementViews(agreements);
    }

    private void addAgreementViews(List<UserAgreement> agreements) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (UserAgreement agreement : agreements) {
            // Inflated with no parent, so the layout's root layout params are dropped and addView
            // applies termsContainer's defaults.
            AgreementView agreementView = (AgreementView) inflater.inflate(R.layout.viewholder_agreement,null);
            agreementView.setAgreement(agreement);
            termsContainer.addView(agreementView);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_crm, menu);
    }

    @OnClick(R.id.join_to_program)
    public void onClickJoinToProgram() {

        if (allRequiredAccepted()) {
            // Type 1 sets inNCrm and clears inRossne, and any other type does the reverse. Exactly
            // one of the two flags ends up true.
            if(agreementsType == 1) {
                loyaltyProfile.setInNCrm(true);
                loyaltyProfile.setInRossne(false);
            } else{
                loyaltyProfile.setInNCrm(false);
                loyaltyProfile.setInRossne(true);
            }
            flowController.setProfile(loyaltyProfile);
            flowController.setLoading(endpoint);
        } else
            Toast.makeText(getContext(), "Musisz zaakceptowa\u0107 regulamin", Toast
                    .LENGTH_SHORT).show();
    }

    private boolean allRequiredAccepted() {
        boolean allAccepted = true;
        for (UserAgreement agreement : agreements) {
            // Any required but unchecked agreement forces false, and later agreements only carry
            // the current value forward, so false sticks. An empty list gives true.
            allAccepted = agreement.isRequired() && !agreement.isChecked() ? false : allAccepted;
        }
        return allAccepted;
    }

}
