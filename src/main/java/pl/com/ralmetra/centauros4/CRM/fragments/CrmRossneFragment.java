/*
 * A registration step offering two radio choices, plus a cancel button that jumps to step 7 of the
 * flow run by the host CrmView activity. registerType comes from newInstance's arguments and is
 * read in onCreate, before onViewCreated uses it to decide whether cancel is shown. onClickNext
 * calls showProgress or hideProgress on the host depending on the checked button, and does nothing
 * when neither is checked.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.CRM.callbacks.CrmView;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;

public class CrmRossneFragment extends FabMenuFragment {


    CrmView flowController;
    @Bind(R.id.expect_baby)
    AppCompatRadioButton expectBaby;
    @Bind(R.id.own_baby)
    AppCompatRadioButton ownChild;
    /**
     * Set only from the arguments. The value 3 hides the skip button.
     */
    int registerType;
    @Bind(R.id.cancel)
    Button skipRossneButton;

    public static CrmRossneFragment newInstance(int registerType ) {
        CrmRossneFragment fragment = new CrmRossneFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("registerType",registerType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flowController = (CrmView) getActivity();
        setHasOptionsMenu(true);
        registerType = getArguments().getInt("registerType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_crm_rossne, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // registerType is already set because onCreate runs before onViewCreated. With the value 3
        // the button is GONE, so it takes no layout space and onClickSkip cannot be reached
        // through it.
        if(registerType == 3)
            skipRossneButton.setVisibility(View.GONE);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_crm, menu);
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        if (expectBaby.isChecked()) {
            flowController.showProgress();
        }
        else if (ownChild.isChecked()) {
            flowController.hideProgress();
        }
    }

    @OnClick(R.id.cancel)
    public void onClickSkip() {
        flowController.goToStep(7);
    }
}
