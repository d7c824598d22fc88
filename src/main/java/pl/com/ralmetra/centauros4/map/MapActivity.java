/*
 * Hosts the shop-picking delivery fragment as a screen of its own and hands the chosen shop back
 * to its caller. createIntent stores the mode, onCreate reads it and passes it to the fragment,
 * and of the view callbacks only showShop does anything: it sets the result and closes the
 * activity.
 */
package pl.com.ralmetra.centauros4.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.delivery.fragments.ShopDeliveryParentFragment;
import pl.com.ralmetra.centauros4.delivery.model.RalmetraKurierHour;
import pl.com.ralmetra.centauros4.delivery.model.Shop;
import pl.com.ralmetra.centauros4.delivery.model.ZipCodeCheckedResult;
import pl.com.ralmetra.centauros4.delivery.views.DeliveryView;
import pl.com.ralmetra.centauros4.map.listeners.MapListener;

public class MapActivity extends RalmetraBaseActivity implements DeliveryView, MapListener {

    /**
     * Set from the "mode" extra in onCreate; it stays 0 when the extra is missing.
     */
    int mode = 0;

    public static Intent createIntent(Context context, int mode) {
        Intent intent = new Intent(context, MapActivity.class);
        // The key "mode" must match the one onCreate reads back.
        intent.putExtra("mode", mode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra("mode", 0);

        showFragment(ShopDeliveryParentFragment.newInstance(2, 1,
                mode), false);
        setFabVisible(false);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showDeliveryType(DeliveryType type) {
    }

    @Override
    public void showZipCodeResult(ZipCodeCheckedResult response, RalmetraKurierHour kurierHour, String zipCode) {
    }

    @Override
    public void showShopDetails(Shop shop) {
    }

    @Override
    public void showShop(Shop shop) {
        Intent intent = new Intent();
        intent.putExtra("Shop", shop);
        // The shop goes under the "Shop" extra with RESULT_OK, so the caller must read that same
        // key; finish() right after closes the screen on the first selection.
        setResult(RESULT_OK, intent);
        finish();
    }
}
