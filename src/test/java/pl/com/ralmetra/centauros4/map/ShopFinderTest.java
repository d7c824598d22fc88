package pl.com.ralmetra.centauros4.map;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.delivery.Shopper;
import pl.com.ralmetra.centauros4.delivery.model.Shop;
import pl.com.ralmetra.centauros4.host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J25 find a drugstore. Google's map view renders nothing under Robolectric, so the screen's list
 * does the finding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShopFinderTest {

    Device d;
    Activity menu;

    @Before
    public void logIn() throws Exception {
        d = new Device();
        menu = d.home();
    }

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void findsADrugstoreByCity() throws Exception {
        Activity map = d.drawer(menu, R.id.menu_znajdz_drogerie);
        d.waitFor(() -> map.findViewById(R.id.map) != null);
        shadowOf(map).clickMenuItem(R.id.menu_select_list);
        Shopper.await(d, map, "Stare Miasto Floriańska 20");
        ((EditText) map.findViewById(R.id.shops_filter)).setText("kraków");
        d.waitFor(() -> !Shopper.shows(map, "Pasaż Piotrkowska 150"));
        assertTrue(Shopper.shows(map, "Stare Miasto Floriańska 20"));
        assertFalse(Shopper.shows(map, "WYBIERZ"));
    }

    @Test
    public void picksAShopForTheProfile() throws Exception {
        ((RalmetraBaseActivity) menu).setSearchEnabled(true);
        Activity map = d.nextActivity(menu);
        shadowOf(map).clickMenuItem(R.id.menu_select_list);
        Shopper.await(d, map, "Pasaż Piotrkowska 150");
        Shopper.tap(map, "Pasaż Piotrkowska 150", "WYBIERZ");
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(101, ((Shop) result.getSerializableExtra("Shop")).getShopNumber());
    }
}
