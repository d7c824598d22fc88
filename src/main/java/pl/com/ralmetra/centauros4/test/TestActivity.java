/*
 * A screen that, after the base activity sets itself up, asks the application's component to fill
 * its four fields with cart and delivery helpers, shared preferences and an expiring cache.
 */
package pl.com.ralmetra.centauros4.test;

import android.content.SharedPreferences;
import android.os.Bundle;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;

public class TestActivity extends RalmetraBaseActivity{

    /**
     * Fields are package-private so the members injector in this package can assign them directly.
     */
    CartHelper cache;
    DeliveryHelper settings;
    SharedPreferences preferences;
    ExpiringCache session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(this).getAppComponent().inject(this);
    }
}
