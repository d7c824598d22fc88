/*
 * Shows the home menu screen: a banner pager, a search field, and up to four sections. Each
 * section is a child fragment placed in a numbered container with a title and a "more" link.
 * onCreate injects apiService and session. The "deliveryChanged" and "loginChange" broadcasts only
 * set needsRefresh. The next onResume then rebuilds the sections, picking the logged-in or guest
 * layout from session.isCrm(), reloads the banners and clears the flag. The host activity is cast
 * to BasicView, RalmetraBaseActivity and ResponseHost, so it must be all three.
 */
package pl.com.ralmetra.centauros4.menu.fragments;

import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmHorizontalOffersFragment;
import pl.com.ralmetra.centauros4.banners.MyViewPager;
import pl.com.ralmetra.centauros4.banners.adapter.BannerPagerAdapter;
import pl.com.ralmetra.centauros4.banners.enums.BannerType;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.category.fragments.TagCategoryFragment;
import pl.com.ralmetra.centauros4.news.fragments.ProductSmallListFragment;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionProductsFragment;

import retrofit2.Call;
import retrofit2.Response;

public class MenuFragment3 extends FabMenuFragment {

    @Bind(R.id.menu_banner)
    MyViewPager bannerViewPager;
    @Bind(R.id.menu_search)
    SearchView searchView;

    /**
     * Set by the members injector during onCreate, so these fields are null before that call.
     */
    BannerApi apiService;
    UserSession session;
    /**
     * Holds the host activity from onAttach until onDetach, and the section and barcode click
     * handlers call into it.
     */
    BasicView menuListener;
    /**
     * Starts true so the first onResume builds the sections and loads banners; refreshReceiver
     * sets it again.
     */
    boolean needsRefresh = true;

    public MenuFragment3() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onResume, which reads session and apiService.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_menu_3, null);

        // Runs the generated binder, which fills bannerViewPager and searchView and wires the
        // barcode click.
        ButterKnife.bind(this, view);

        return view;
    }



    @Override
    public void onAttach(Context context) {
        // A host that does not implement BasicView fails here with a ClassCastException.
        menuListener = (BasicView) context;
        // One receiver is registered under two filters so either action triggers it, and the
        // single unregisterReceiver in onDetach removes both registrations.
        getActivity().registerReceiver(refreshReceiver, new IntentFilter("deliveryChanged"));
        getActivity().registerReceiver(refreshReceiver, new IntentFilter("loginChange"));
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        menuListener = null;
        getActivity().unregisterReceiver(refreshReceiver);
        super.onDetach();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only marks the flag, so a broadcast that arrives while the screen is paused is
            // applied on the next onResume.
            needsRefresh = true;
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        ((RalmetraBaseActivity) getActivity()).setupSearchView(searchManager, searchView);
        // Keeps the search field expanded instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // For example, after a "loginChange" broadcast with a CRM session, the next resume fills
        // all four containers; later resumes skip this block until another broadcast.
        if (needsRefresh) {
            if (session.isCrm())
                addLoggedInSections();
            else
                addGuestSections();

            loadBanners();
            // Cleared only after the rebuild is started, so plain resumes do not refetch banners
            // or replace the sections.
            needsRefresh = false;
        }
    }

    /**
     * Fills slots 1 to 4 with personalised offers, promotions, popular tags and new products, and
     * gives each "more" link its own menuListener action.
     */
    private void addLoggedInSections() {
        addSection(new CrmHorizontalOffersFragment(), "Wybrane dla Ciebie", "WIĘCEJ", R.id.menu_container_1, R.id.menu_title_1, R.id.menu_more_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuListener.setToolbarVisible(false);
            }
        });
        addSection(new PromotionProductsFragment(), "Promocje", "WIĘCEJ", R.id.menu_container_2, R.id.menu_title_2, R.id.menu_more_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuListener.openOrders();
            }
        });
        addSection(new TagCategoryFragment(), "Popularne", "WSZYSTKIE", R.id.menu_container_3, R.id.menu_title_3, R.id.menu_more_3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuListener.hideLoading();
            }
        });
        addSection(new ProductSmallListFragment(), "Nowości", "WIĘCEJ", R.id.menu_container_4, R.id.menu_title_4, R.id.menu_more_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuListener.openSearch();

            }
        });
    }

    /**
     * Same sections without the personalised offers, moved up one slot so slots 1 to 3 are used.
     */
    protected void addGuestSections() {
        addSection(new PromotionProductsFragment(), "Promocje", "WIĘCEJ", R.id.menu_container_1, R.id.menu_title_1, R.id.menu_more_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuListener.openOrders();
            }
        });
        addSection(new TagCategoryFragment(), "Popularne", "WSZYSTKIE", R.id.menu_container_2, R.id.menu_title_2, R.id.menu_more_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuListener.hideLoading();
            }
        });
        addSection(new ProductSmallListFragment(), "Nowości", "WIĘCEJ", R.id.menu_container_3, R.id.menu_title_3, R.id.menu_more_3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuListener.openSearch();
            }
        });
    }

    /**
     * Fetches the banners for the AppMenu page asynchronously, and the pager is filled later in
     * the callback.
     */
    private void loadBanners() {
        apiService.getMobileBanners(BannerType.AppMenu.getPageId())
                .enqueue(new ApiResponseCallback<MobileBanner.ListServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(MobileBanner.ListServerResponse response, Response<MobileBanner.ListServerResponse> httpResponse, Call<MobileBanner.ListServerResponse> call) {
                        // A null value leaves the pager with whatever adapter it already had.
                        if (response.getValue() != null)
                            try {
                                // The adapter uses the child fragment manager, so its pages belong
                                // to this fragment; any exception while building it is printed and
                                // ignored.
                                bannerViewPager.setAdapter(new BannerPagerAdapter(getChildFragmentManager(), response.getValue()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }
                });
    }

    @OnClick(R.id.menu_barcode)
    void onClickBarcodeScanner() {
        // The barcode button currently only hides the keyboard through the host.
        menuListener.hideKeyboard();
    }

    /**
     * Looks up the section views through getView(), so it must run after onCreateView has returned
     * a view. replace swaps out any fragment already in the container, so rebuilding on refresh
     * does not stack duplicates. commit applies the change asynchronously.
     */
    void addSection(Fragment fragment, String title, String more, int containerRes, int titleRes, int moreRes, View.OnClickListener listener) {

        TextView title1 = ButterKnife.findById(getView(), titleRes);
        ButterKnife.findById(getView(), containerRes).setVisibility(View.VISIBLE);
        TextView more1 = ButterKnife.findById(getView(), moreRes);
        more1.setOnClickListener(listener);
        more1.setVisibility(View.VISIBLE);
        more1.setText(more);
        title1.setText(title);
        title1.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction().replace(containerRes, fragment).commit();
    }

}
