/*
 * Drives the shop finder end to end on a Device: each test logs in, opens the finder from the menu
 * and stops the device afterwards. The map test reads markers and camera from the
 * ShadowMapsCreator.Surface inside the map view, taps markers, picks a search suggestion and
 * presses navigate. The other two tests use the list mode: one filters by city, and one picks a
 * shop whose choice comes back as the activity result.
 */
package pl.com.ralmetra.centauros4.map;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.stream.Collectors;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.delivery.Shopper;
import pl.com.ralmetra.centauros4.delivery.model.Shop;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.host.ShadowMapsCreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding a drugstore: on the map (drawn by the device's map stand-in, host/ShadowMapsCreator) and
 * in the screen's list.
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
    public void findsADrugstoreOnTheMap() throws Exception {
        Activity map = d.drawer(menu, R.id.menu_znajdz_drogerie);
        d.waitFor(() -> surface(map) != null && !surface(map).markers().isEmpty());
        ShadowMapsCreator.Surface surface = surface(map);
        // At the starting zoom the three shops lie close on screen: one marker for all, a tap zooms in.
        assertEquals(1, surface.markers().size());
        surface.tap(surface.markers().get(0).getPosition());
        LatLng cracow = new LatLng(50.0647, 19.9450);
        // After the zoom the single marker splits into three; the order asserted is the order the
        // markers were added, which Surface preserves.
        d.waitFor(() -> surface.markers().size() == 3);
        assertEquals(Arrays.asList(new LatLng(52.2297, 21.0122), new LatLng(51.7592, 19.456), cracow),
                surface.markers().stream().map(MarkerOptions::getPosition).collect(Collectors.toList()));
        surface.tap(cracow);
        Shopper.await(d, map, "Stare Miasto Floriańska 20");
        // The closure notice spans 30 to 33 days after today, both dates formatted as dd.MM.yyyy,
        // so the expected text is rebuilt from the current date on each run.
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 30);
        String closure = "Sklep nieczynny od " + day.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, 3);
        closure += " do " + day.format(c.getTime());
        assertTrue(Shopper.shows(map, closure));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // The expected hours row and value depend on the weekday the test runs: Sunday, Saturday,
        // or the weekday row for any other day.
        int row = today == Calendar.SUNDAY ? R.id.shop_map_shop_nd_group : today == Calendar.SATURDAY ? R.id.shop_map_shop_so_group : R.id.shop_map_shop_pon_pt;
        String hours = today == Calendar.SUNDAY ? "10:00-14:00" : today == Calendar.SATURDAY ? "08:00-16:00" : "08:00-20:00";
        assertEquals(hours, ((TextView) map.findViewById(row)).getText().toString());
        // Tapping Kraków is expected to leave the camera centred on it at zoom 15.
        assertEquals(15f, surface.camera().zoom, 0);
        assertEquals(cracow, surface.camera().target);

        AutoCompleteTextView search = map.findViewById(R.id.shops_filter);
        search.requestFocus();
        search.setText("łódź");
        d.waitFor(() -> search.getAdapter().getCount() == 1);
        // Robolectric's window has no input focus, so the field does not open its drop-down itself.
        search.showDropDown();
        // The drop-down list sits in the field's private mPopup, read by reflection; its one row
        // is the shop suggested for "łódź".
        ListView suggestions = ((ListPopupWindow) ReflectionHelpers.getField(search, "mPopup")).getListView();
        d.waitFor(() -> suggestions.getChildCount() == 1);
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        Shopper.await(d, map, "Pasaż Piotrkowska 150");
        // Choosing the Łódź shop replaces the details, so Kraków's closure text must no longer
        // show.
        assertFalse(Shopper.shows(map, closure)); // Kraków's closure, not Łódź's

        map.findViewById(R.id.shop_map_navigate).performClick();
        Intent navigation = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // The geo URI carries the shop's coordinates, then street, postcode and city joined with
        // '+'.
        assertEquals("geo:51.7592,19.456?q=Pasaż Piotrkowska 150+90-001+Łódź", navigation.getDataString());
    }

    static ShadowMapsCreator.Surface surface(Activity map) {
        ViewGroup view = map.findViewById(R.id.map);
        return view != null && view.getChildAt(0) instanceof ShadowMapsCreator.Surface ? (ShadowMapsCreator.Surface) view.getChildAt(0) : null;
    }

    @Test
    public void findsADrugstoreByCity() throws Exception {
        Activity map = d.drawer(menu, R.id.menu_znajdz_drogerie);
        d.waitFor(() -> map.findViewById(R.id.map) != null);
        shadowOf(map).clickMenuItem(R.id.menu_select_list);
        Shopper.await(d, map, "Stare Miasto Floriańska 20");
        ((EditText) map.findViewById(R.id.shops_filter)).setText("kraków");
        // Filtering happens asynchronously, so the test waits until the Łódź shop is gone.
        // Kraków's shop must then remain, and no pick button shows because this finder was not
        // opened to choose a shop.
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
