/*
 * Hosts the inbox screens. On each creation it resets the stored offer number, and on a fresh
 * start it shows InboxParentFragment. If it was launched with a "signifyId" extra, it starts
 * BleSignifyService with that id. As a CrmProductView it binds products into banner holders. When
 * a product is added, it asks the loyalty API for the module's price offers at the current shop,
 * then shows the product itself for a single offer or opens the offers fragment otherwise.
 */
package pl.com.ralmetra.centauros4.CRM;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.CRM.callbacks.CrmProductView;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmOffersFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.InboxParentFragment;
import pl.com.ralmetra.centauros4.CRM.model.Offers;
import pl.com.ralmetra.centauros4.CRM.model.ProductWithModuleId;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.ScrollBaseActivity;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;
import pl.com.ralmetra.centauros4.ble.BleSignifyService;
import pl.com.ralmetra.centauros4.product.adapters.ProductBannerAdapter;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

public class InboxActivity extends ScrollBaseActivity implements CrmProductView {

    @Inject LoyaltyApi loyaltyApi;
    @Inject DeliveryHelper userSession;
    @Inject PreferenceStore pagerController;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection has to come before pagerController is used below.
        CentaurosApp.get(this).getAppComponent().inject(this);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState == null) {
            showFragment(new InboxParentFragment(), false);
        }
        setToolbarActionsVisible(false);
        // Runs on every creation, including recreation after a configuration change.
        pagerController.setOfferNumber(0);
        if (getIntent().getExtras() != null) {
            // A missing extras bundle or a missing key both mean no service is started.
            String id = getIntent().getExtras().getString("signifyId", null);
            if (id != null) {
                Intent intent = new Intent(this, BleSignifyService.class);
                intent.putExtra("id", id);
                startService(intent);
            }
        }
    }

    @Override
    public void bindProduct(Product product, ProductBannerAdapter.ProductViewHolder holder) {
        // The banner image uses the product's medium picture URL.
        showProductInHolder(product, holder, product.getMediumPictureUrl());
    }

    @Override
    public void addProduct(final ProductWithModuleId productWithModuleId) {
        // Offers are looked up by the shop id from DeliveryHelper and by the product's module id.
        loyaltyApi.getModulePriceOffers(userSession.getShopId(), productWithModuleId.getModuleId()).enqueue(new ApiResponseCallback<Offers.ServerResponse>(this) {
            @Override
            public void onSuccess(Offers.ServerResponse serverResponse, Response<Offers.ServerResponse> response, Call<Offers.ServerResponse> call) {
                // Exactly one entry shows the product itself, with no holder and no picture URL.
                // Zero or several entries reset the scroll and open the offers fragment for the
                // module.
                if (serverResponse.getValue().getProductWithModuleId().size() == 1) {
                    showProductInHolder(productWithModuleId.getProduct(), null, null);
                } else {
                    resetScroll();
                    showFragment(CrmOffersFragment.newInstance(productWithModuleId.getModuleId()), true);
                }
            }
        });

    }

}
