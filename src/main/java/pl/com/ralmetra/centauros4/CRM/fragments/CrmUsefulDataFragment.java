/*
 * Shows and edits a loyalty profile's phone and address data as one step of a multi-step flow
 * driven by the host activity. newInstance puts the profile in the arguments and onCreate reads it
 * back. onViewCreated fills the EditTexts from the profile's user and fetches the favourite shop
 * by id from ShopService to show as an address. On every pause the edited text is copied back into
 * the same profile object and handed to the host through setProfile. Tapping the favourite-shop
 * field registers this fragment as the host's ShopListener, and a selected shop's id is then
 * stored on the profile.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.CRM.callbacks.CrmView;
import pl.com.ralmetra.centauros4.CRM.callbacks.ShopListener;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ShopService;
import pl.com.ralmetra.centauros4.basic.util.SeparatorTextWatcher;
import pl.com.ralmetra.centauros4.delivery.model.Shop;
import pl.com.ralmetra.centauros4.delivery.model.ShopInformation;
import pl.com.ralmetra.centauros4.profile.model.UserLoyaltyProfile;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ShopListener so the host can deliver the shop the user picks after
 * onClickFavouriteShop has registered this fragment.
 */
public class CrmUsefulDataFragment extends FabMenuFragment implements ShopListener{

    @Bind(R.id.phone_number) EditText phoneNumberEditText;
    @Bind(R.id.zip_code) EditText zipCodeEditText;
    @Bind(R.id.city) EditText cityEditText;
    @Bind(R.id.street) EditText streetEditText;
    @Bind(R.id.house_number) EditText houseNumberEditText;
    @Bind(R.id.flat_number) EditText flatNumberEditText;
    @Bind(R.id.favourite_shop) EditText favouriteShopEditText;

    /**
     * Read from the arguments in onCreate; loadFavouriteShop, saveProfile and onShopSelected all
     * dereference it and expect it to be set.
     */
    UserLoyaltyProfile profile;
    @Inject ShopService shopInfoService;
    /**
     * The host activity, cast in onCreate; used for moving between steps, registering the shop
     * listener and receiving the edited profile.
     */
    private CrmView navigator;

    public CrmUsefulDataFragment() {
    }

    /**
     * Stores the profile under the same key onCreate reads, so it comes back from the arguments
     * when the fragment is recreated.
     */
    public static CrmUsefulDataFragment newInstance(UserLoyaltyProfile profile) {
        CrmUsefulDataFragment fragment = new CrmUsefulDataFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userLoyaltyProfile", profile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The cast throws ClassCastException right away if the host activity does not implement
        // CrmView.
        navigator = (CrmView) getActivity();
        // Injection has to happen here, before onViewCreated, because loadFavouriteShop uses
        // shopInfoService.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        if(getArguments() != null) {
            profile = (UserLoyaltyProfile) getArguments().getSerializable("userLoyaltyProfile");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the CRM menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_crm, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_crm_useful_data, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife.bind in onCreateView, because loadFavouriteShop writes into the
        // bound EditTexts.
        loadFavouriteShop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause copies the current text into the profile each time this step stops
        // being active.
        saveProfile();
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        // Asks the host to show step 3 of the flow.
        navigator.goToStep(3);
    }

    @OnClick(R.id.favourite_shop)
    public void onClickFavouriteShop() {
        // Only registers this fragment with the host, so a later shop choice reaches
        // onShopSelected.
        navigator.setShopListener(this);
    }

    @OnLongClick(R.id.favourite_shop)
    public boolean onLongClickFavouriteShop() {
        // Returning true consumes the long press, so it does not also trigger
        // onClickFavouriteShop.
        return true;
    }

    @Override
    public void onShopSelected(Shop shop) {
        // Stores the chosen shop's id on the profile and shows its street, city and postal code;
        // saveProfile later passes the profile on to the host.
        profile.getnCrm().setFavouriteShopId(shop.getId());
        favouriteShopEditText.setText(formatAddress(shop));
        profile.getnCrm().setFavouriteShopId(shop.getId());
    }

    private void loadFavouriteShop() {
        // Looks the shop up by the id already on the profile. The response is a list and only its
        // first entry is used. The cast to ResponseHost requires the host activity to implement
        // it.
        shopInfoService.getShopById(profile.getnCrm().getFavouriteShopId()).enqueue(new ApiResponseCallback<ShopInformation.ListServerResponse>((ResponseHost)getActivity()) {
            @Override
            public void onSuccess(ShopInformation.ListServerResponse response, Response<ShopInformation.ListServerResponse> rawResponse, Call<ShopInformation.ListServerResponse> call) {
                // Covers the empty-list and null-first-entry cases; the field then keeps whatever
                // text it had.
                if(!response.getValue().isEmpty() && response.getValue().get(0) != null) {
                    favouriteShopEditText.setText(formatShopAddress(response.getValue().get(0)));
                }
            }


            @Override
            public void showWarnings(ShopInformation.ListServerResponse warnings, List<String> allWarnings) {

            }
        });
        zipCodeEditText.addTextChangedListener(new SeparatorTextWatcher() {
            @Override
            public void onValueChanged(String value) {

            }
        });
        // Fills five fields from the profile's user; the flat-number field is not filled here.
        phoneNumberEditText.setText(profile.getUser().getMobilePhone());
        zipCodeEditText.setText(profile.getUser().getZipCode());
        cityEditText.setText(profile.getUser().getCity());
        streetEditText.setText(profile.getUser().getStreet());
        houseNumberEditText.setText(profile.getUser().getNumber());
    }

    /**
     * Writes the five text fields back onto the same profile object and then passes it to the host
     * through setProfile.
     */
    private void saveProfile() {
        profile.getUser().setMobilePhone(phoneNumberEditText.getText().toString());
        profile.getUser().setZipCode(zipCodeEditText.getText().toString());
        profile.getUser().setCity(cityEditText.getText().toString());
        profile.getUser().setStreet(streetEditText.getText().toString());
        profile.getUser().setNumber(houseNumberEditText.getText().toString());
        navigator.setProfile(profile);
    }


    private String formatShopAddress(ShopInformation shopInformation) {
        // Returns an empty string for null. Otherwise street "Main 1", city "Town" and post code
        // "00-001" give "Main 1, Town 00-001"; the char ' ' appends a single space.
        if(shopInformation == null) return "";

        return shopInformation.getStreet() + ", " +
                shopInformation.getCity() + ' ' + shopInformation.getPostCode();
    }

    /**
     * Same format as formatShopAddress, but for the Shop model delivered by shop selection, whose
     * city and postal code getters have different names.
     */
    private String formatAddress(Shop shop) {
        if(shop == null) return "";

        return shop.getStreet() + ", " +
                shop.getCityName() + ' ' + shop.getPostalCode();

    }
}
