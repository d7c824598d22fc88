/*
 * Hosts the inbox as tabs over a ViewPager, but only for a logged-in user with at least one of the
 * two membership flags in UserSession. onViewCreated makes the choice: such users see the tab
 * strip and pager, while for anyone else it calls the host's clearCart and finishes the activity.
 * The tab strip is built in code and handed to the FabMenuFragment host to show above the content.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.CRM.adapters.InboxPagerAdapter;
import pl.com.ralmetra.centauros4.CRM.callbacks.CrmProductView;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;

public class InboxParentFragment extends FabMenuFragment {

    @Bind(R.id.inbox_pager) ViewPager viewPager;
    @Bind(R.id.profile_join_rossman) LinearLayout joinRossne;
    CrmProductView listener;
    TabLayout tabLayout;
    @Inject UserSession profile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getContext()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_inbox_pager, container, false);
        ButterKnife.bind(this, v);
        // The TabLayout survives view recreation, so a rebuilt view reuses the same strip instead
        // of creating another one.
        if(tabLayout == null) {
            tabLayout = new TabLayout(getContext());
        }
        // The strip is placed in the host's layout through host, not in this fragment's own view.
        host.addTopHelpView(tabLayout);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws if the context does not implement CrmProductView; onDetach clears
        // listener again.
        listener = (CrmProductView) context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Example: a logged-in user with only isRossne passes and sees the tabs; a logged-out
        // user, or one with neither flag, takes the else branch.
        if(canShowInbox()) {
            showTabs();
            joinRossne.setVisibility(View.GONE);
        } else {
            listener.clearCart(); // starts the join flow (CrmActivity)
            getActivity().finish();
        }
    }

    protected void showTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        InboxPagerAdapter adapter = new InboxPagerAdapter(getChildFragmentManager());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // Opens the second page for users who have isRossne but not isCrm; everyone else starts on
        // the first page.
        if (!profile.isCrm() && profile.isRossne()) {
            viewPager.setCurrentItem(1);
        }
    }

    private boolean canShowInbox() {
        return profile.isLoggedIn() && (profile.isRossne() || profile.isCrm());
    }
}
