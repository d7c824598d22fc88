/*
 * Shows the join screen. onCreate turns on the options menu and stores the host activity as a
 * CrmView. onCreateOptionsMenu clears the menu, so the screen shows no menu items. onCreateView
 * inflates and binds the layout and hides the host's FAB through BasicView. Pressing the join
 * button calls goToStep(-1) on the host.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.CRM.callbacks.CrmView;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;

public class JoinToRalmetraFragment extends FabMenuFragment {

    private CrmView listener;

    /**
     * Android recreates fragments through this no-argument constructor, so it must stay public.
     */
    public JoinToRalmetraFragment() {
    }

    public static JoinToRalmetraFragment newInstance() {
        JoinToRalmetraFragment fragment = new JoinToRalmetraFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The host returned by getActivity() must implement CrmView, or this cast fails here.
        listener = (CrmView) getActivity();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // clear() drops every item already added to the menu, including items added by the host,
        // while this fragment is shown.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_join_to_ralmetra, container, false);
        ButterKnife.bind(this, root);
        ((BasicView)getActivity()).setFabVisible(false);

        return root;
    }

    @OnClick(R.id.join_to_program)
    public void onClickJoin() {
        // Navigation is handed to the host's goToStep. The value -1 is passed as it stands.
        listener.goToStep(-1);
    }

}
