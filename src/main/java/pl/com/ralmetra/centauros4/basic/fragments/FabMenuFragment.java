/*
 * Base fragment that shares the activity's floating action button menu and can fetch banners for
 * its page. The hosting activity is taken as the MainView in onAttach and dropped in onDetach.
 * When the menu is enabled, onResume lets the subclass add its entries through configureFabMenu
 * and registers this fragment for clicks. onPause removes the entries and the listener again, so a
 * paused fragment no longer receives onFabClick.
 */
package pl.com.ralmetra.centauros4.basic.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;

import pl.com.ralmetra.centauros4.banners.enums.BannerType;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.basic.host.MainView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuInflater;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuView;

import retrofit2.Call;
import retrofit2.Response;

public class FabMenuFragment extends Fragment implements FabMenuView.OnFabClickListener {

    FabMenuInflater fabMenu;

    protected MainView host;
    /**
     * Off by default. A subclass must call setFabMenuEnabled(true) before onResume for the menu to
     * be set up, and the flag should not change between onResume and onPause, so that onPause
     * removes exactly what onResume added.
     */
    private boolean fabMenuEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflater is built from the activity in onCreate, so it exists before onResume first
        // passes it to configureFabMenu.
        this.fabMenu = new FabMenuInflater(getActivity());
    }


    /**
     * Hook for subclasses to inflate their own entries into the shared menu view; it does nothing
     * here.
     */
    public void configureFabMenu(FabMenuView fabMenuView, FabMenuInflater fabMenu) {
    }


    @Override
    public void onResume() {
        super.onResume();

        if (fabMenuEnabled) {
            FabMenuView fabMenuView =  host.getFabMenu();
            configureFabMenu(fabMenuView, fabMenu);
            fabMenuView.invalidate();
            fabMenuView.addClickListener(this);
        }
    }

    @Override
    public void onPause() {
        FabMenuView fabMenuView =  host.getFabMenu();

        if (fabMenuEnabled) {
            fabMenu.remove(fabMenuView);
            fabMenuView.removeClickListener(this);
            fabMenuView.invalidate();
        }

        super.onPause();
    }


    public void loadBanners(BannerApi bannerApi, BannerType inHost) {

        // Requests the banners for the page id of the given type. The response callback is built
        // on the activity cast to ResponseHost, so the activity must implement that interface as
        // well as MainView.
        bannerApi.getMobileBanners(inHost.getPageId()).enqueue(new ApiResponseCallback<MobileBanner.ListServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(MobileBanner.ListServerResponse body, Response<MobileBanner.ListServerResponse> response, Call<MobileBanner.ListServerResponse> call) {

                // Any exception from showing the banners is printed and dropped, including a null
                // host when the reply arrives after detach.
                try {
                    host.showBanners(body.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onFabClick(FloatingActionButton fab) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement MainView.
        host = (MainView) context;
    }

    @Override
    public void onDetach() {
        host = null;
        super.onDetach();
    }


    /**
     * Takes effect at the next onResume and onPause.
     */
    public void setFabMenuEnabled(boolean b) {
        this.fabMenuEnabled = b;
    }
}
