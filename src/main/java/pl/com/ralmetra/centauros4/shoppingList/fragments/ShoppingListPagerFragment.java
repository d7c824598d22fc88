/*
 * Hosts a ViewPager whose pages come from ShoppingListPagerAdapter and places a matching tab strip
 * in the host's top area. onCreate injects the services, and onCreateView binds the pager, gives
 * it an adapter on the child fragment manager, and links a new TabLayout to it.
 */
package pl.com.ralmetra.centauros4.shoppingList.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.api.ShoppingListService;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.shoppingList.adapters.ShoppingListPagerAdapter;

public class ShoppingListPagerFragment extends FabMenuFragment {

    @Bind(R.id.shopping_list_pager)
    ViewPager viewPager;
    @Inject
    ShoppingListService api;
    @Inject
    UserSession session;
    @Inject
    AppBroadcaster refresher;

    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static ShoppingListPagerFragment newInstance(){
        ShoppingListPagerFragment fragment = new ShoppingListPagerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shopping_list_pager, null);
        ButterKnife.bind(this, root);

        // Using the child fragment manager makes the page fragments children of this fragment, so
        // they follow its lifecycle.
        viewPager.setAdapter(new ShoppingListPagerAdapter(getChildFragmentManager()));

        // The tab strip is built in code and handed to the host's top help area, so it lives outside this
        // fragment's root view. The pager adapter is set first so setupWithViewPager can build
        // tabs from its pages.
        TabLayout layout = new TabLayout(getContext());

        layout.setupWithViewPager(viewPager);

        // host comes from FabMenuFragment, and a new TabLayout is added to it every time the view
        // is created.
        host.addTopHelpView(layout);

        return root;
    }
}
