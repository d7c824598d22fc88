/*
 * Screen that, once the delivery settings have been injected, shows one fragment. The "VAT" extra
 * written by createIntent picks the VAT selector; without it, the stored delivery type picks a
 * ShippingListFragment group. Injection must come before the fragment choice because that choice
 * reads deliverySettings. Every time the activity resumes, the toolbar is refreshed and
 * onCreateOptionsMenu empties the menu, so this screen shows no menu items.
 */
package pl.com.ralmetra.centauros4.shipping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.shipping.enums.GroupType;
import pl.com.ralmetra.centauros4.shipping.fragments.ShippingListFragment;
import pl.com.ralmetra.centauros4.shipping.fragments.ShippingVatSelector;

public class ShippingActivity extends RalmetraBaseActivity {
    /**
     * Filled by ShippingActivity_MembersInjector during inject(this) in onCreate, and null before
     * that call.
     */
    DeliveryHelper deliverySettings;

    /**
     * The boolean is stored under the "VAT" key, the same key onCreate reads with a default of
     * false.
     */
    public static Intent createIntent(Context ctx, boolean openVatSelection) {
        Intent intent = new Intent(ctx, ShippingActivity.class);
        intent.putExtra("VAT", openVatSelection);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before the switch below, which dereferences deliverySettings.
        CentaurosApp.get(getContext())
                .getAppComponent()
                .inject(this);

        if (getIntent().getBooleanExtra("VAT", false))
            showFragment(new ShippingVatSelector(), false);
        else {
            // DPDOrFedEx and XpressCourier show the SEND group, while InShop and Orlen show
            // ONLYMOBILE. An id that maps to a constant not listed here shows no fragment.
            switch (DeliveryType.getById(this.deliverySettings.getDeliveryId())) {
                case DPDOrFedEx:
                    showFragment(ShippingListFragment.newInstance(GroupType.SEND), false);
                    break;
                case InShop:
                    showFragment(ShippingListFragment.newInstance(GroupType.ONLYMOBILE), false);
                    break;
                case Orlen:
                    showFragment(ShippingListFragment.newInstance(GroupType.ONLYMOBILE), false);
                    break;
                case XpressCourier:
                    showFragment(ShippingListFragment.newInstance(GroupType.SEND), false);
                    break;
            }
        }

        setDrawerIndicatorEnabled(true); // the drawer toggle instead of the back arrow
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The options menu is rebuilt (and emptied in onCreateOptionsMenu) on every return here.
        updateToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The base result is kept, but the menu is cleared afterwards so that any items the base
        // class added are removed.
        final boolean result = super.onCreateOptionsMenu(menu);
        menu.clear();
        return result;
    }
}
