/*
 * Loads a shop list from one of three endpoints, chosen by shopType. It then shows the list in a
 * child fragment, as a list or a map according to startMode, and a menu item switches between the
 * two. newInstance stores the three modes as arguments, and onCreate reads them back after
 * injection; onCreateView shows the progress bar and starts the request. Each success path fills
 * shops and calls showSelectedView, and onComplete hides the progress bar. shopType 1 puts the
 * children in select mode, and resultMode 1 turns on details in the list or compact mode in the
 * map.
 */
package pl.com.ralmetra.centauros4.delivery.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;
import pl.com.ralmetra.centauros4.basic.api.ShopService;
import pl.com.ralmetra.centauros4.delivery.model.Shop;
import pl.com.ralmetra.centauros4.delivery.model.ShopInformation;

import retrofit2.Call;
import retrofit2.Response;

public class ShopDeliveryParentFragment extends FabMenuFragment {

    /**
     * Null until a request succeeds; until then showSelectedView does nothing.
     */
    private Shop.List shops;
    @Bind(R.id.fragment_container_progress)
    ProgressBar progressBar;

    /**
     * Each child is created once and reused on every toggle, keeping the shop list it was first
     * given.
     */
    private ShopListFragment listFragment;
    private ShopMapFragment mapFragment;

    /**
     * 0 shows the list child and 1 the map child; any other value shows no child.
     */
    int startMode = 0;
    /**
     * 0 loads pickup shops, 1 loads Orlen stations and 2 loads shop information; any other value
     * starts no request, so the progress bar stays visible.
     */
    int shopType = 0;
    int resultMode;

    @Inject DeliveryApi deliveryApi;
    @Inject ShopService shopInfoApi;

    /**
     * layoutMode is stored under the key "startMode", which onCreate reads back.
     */
    public static ShopDeliveryParentFragment newInstance(int shopType, int layoutMode, int resultMode) {
        Bundle args = new Bundle();
        args.putInt("shopType", shopType);
        args.putInt("startMode", layoutMode);
        args.putInt("resultMode", resultMode);
        ShopDeliveryParentFragment fragment = new ShopDeliveryParentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // Injection must come before onCreateView, which starts the requests through these APIs.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        setHasOptionsMenu(true);
        // Expects the arguments set by newInstance; without them getArguments() returns null and
        // these reads throw.
        shopType = getArguments().getInt("shopType", 0);
        startMode = getArguments().getInt("startMode", 0);
        resultMode = getArguments().getInt("resultMode", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_freme_progress, container, false);
        // Binding must happen before progressBar is used on the next line.
        ButterKnife.bind(this, layout);
        progressBar.setVisibility(View.VISIBLE);
        // shopType selects which source the shop list is loaded from
        switch (shopType) {
            case 0: loadShops(); break;
            case 1: loadShopsForSelection(); break;
            case 2: loadShopInformation(); break;
        }
        return layout;
    }

    private void loadShopInformation() {
        shopInfoApi.getShops().enqueue(new ApiResponseCallback<ShopInformation.ListServerResponse>
                ((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(ShopInformation.ListServerResponse result, Response<ShopInformation.ListServerResponse> response, Call<ShopInformation.ListServerResponse> call) {
                // ShopInformation entries are copied into a new Shop.List, so the child fragments
                // receive the same type that the other two endpoints return.
                shops = new Shop.List();
                for (ShopInformation item : result.getValue()) {
                    Shop shop = new Shop();
                    shop.setId(item.getShopId());
                    shop.setShopNumber(item.getShopNumber());
                    String location = item.getLocation();
                    // For example, location "Centre" and street "Long 5" give "Centre Long 5";
                    // with a null location the line is just the street.
                    shop.setAddressLine((location == null ?"" : location + " ") + item.getStreet());
                    shop.setStreet(item.getStreet());
                    shop.setPostalCode(item.getPostCode());
                    shop.setLongitude(String.valueOf(item.getLongitude()));
                    shop.setLatitude(String.valueOf(item.getLatitude()));
                    shop.setCityName(item.getCity());
                    shop.setRegionId(item.getRegionId());
                    shop.setRegionName(item.getRegionName());
                    shops.add(shop);
                }
                showSelectedView();
            }
            @Override
            public void onComplete() {
                // Hides the spinner here and then delegates to the base ApiResponseCallback
                // handling.
                progressBar.setVisibility(View.GONE);
                super.onComplete();
            }
        });
    }

    private void loadShopsForSelection() {
        deliveryApi.getOrlenStations(0, "-", true).enqueue(new ApiResponseCallback<Shop.ListServerResponse>
                ((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(Shop.ListServerResponse result, Response<Shop.ListServerResponse> response, Call<Shop.ListServerResponse> call) {
                // The server list is used as is, with no conversion.
                shops = result.getValue();
                showSelectedView();
            }
            @Override
            public void onComplete() {
                progressBar.setVisibility(View.GONE);
                super.onComplete();
            }
        });
    }

    protected void loadShops() {
        deliveryApi.getPickupShops(0, "-", true).enqueue(new ApiResponseCallback<Shop.ListServerResponse>
                ((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(Shop.ListServerResponse result, Response<Shop.ListServerResponse> response, Call<Shop.ListServerResponse> call) {
                shops = result.getValue();
                showSelectedView();
            }
            @Override
            public void onComplete() {
                progressBar.setVisibility(View.GONE);
                super.onComplete();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void showSelectedView() {
        // Guards against being called from the menu before any request has succeeded.
        if (shops != null) {
            switch (startMode) {
                case 0:
                    if (listFragment == null) {
                        listFragment = new ShopListFragment();
                        listFragment.setShops(shops);
                        // In the list child, select mode follows shopType 1 and showDetails
                        // follows resultMode 1.
                        listFragment.setSelectMode(shopType == 1);
                        listFragment.setShowDetails(resultMode == 1);
                    }
                    try {
                        // commit() throws IllegalStateException once the host has saved its state,
                        // so commitAllowingStateLoss() lets a late network response still show the
                        // child at that point.
                        getChildFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, listFragment).commitAllowingStateLoss();
                    } catch (Exception e) {
                        // A failed transaction is only logged, and the container keeps whatever
                        // child it showed before.
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    if (mapFragment == null) {
                        mapFragment = new ShopMapFragment();
                        mapFragment.setShops(shops);
                        // The map child gets the same two flags under its own names.
                        mapFragment.setSelectable(shopType == 1);
                        mapFragment.setCompactMode(resultMode == 1);
                    }
                    try {
                        getChildFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, mapFragment).commitAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Drops every item already in the menu, so only the items from menu_map remain.
        menu.clear();
        inflater.inflate(R.menu.menu_map, menu);
        switch (startMode) {
            case 0:
                // In list mode only the switch-to-map item is visible, and in map mode only the
                // switch-to-list item.
                menu.findItem(R.id.menu_map_select).setVisible(true);
                menu.findItem(R.id.menu_select_list).setVisible(false);
                break;
            case 1:
                menu.findItem(R.id.menu_map_select).setVisible(false);
                menu.findItem(R.id.menu_select_list).setVisible(true);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_map_select:
                // Switching mode swaps the child at once; a child built earlier is reused rather
                // than rebuilt.
                startMode = 1;
                showSelectedView();
                break;
            case R.id.menu_select_list:
                startMode = 0;
                showSelectedView();
                break;
        }
        // Rebuilds the menu so that item visibility follows the new startMode; this runs for any
        // selected item.
        getActivity().invalidateOptionsMenu();
        return super.onOptionsItemSelected(item);
    }

}
