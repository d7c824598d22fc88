package pl.com.ralmetra.centauros4.delivery;

import android.app.Activity;
import android.app.Instrumentation;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.test.platform.app.InstrumentationRegistry;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a delivery from the side menu, and changing it from the order summary. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class DeliveryTest {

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
    public void picksUpInAShopFoundByCity() throws Exception {
        DeliveryActivity screen = (DeliveryActivity) d.drawer(menu, R.id.menu_delivery);
        Shopper.await(d, screen, "Kurier DPD lub FedEx");
        Shopper.tap(screen, "Odbiór w sklepie", "WYBIERZ");
        Shopper.await(d, screen, "Piotrkowska 150, 90-001 Łódź");
        ((EditText) screen.findViewById(R.id.shops_filter)).setText("łódź");
        d.waitFor(() -> !Shopper.shows(screen, "Marszałkowska 100, 00-026 Warszawa"));
        Shopper.tap(screen, "Piotrkowska 150, 90-001 Łódź", "WYBIERZ");
        d.settle();
        assertTrue(screen.isFinishing());
        // Kept in the app's settings and broadcast to the screens showing prices.
        DeliveryHelper kept = new DeliveryHelper(PreferenceManager.getDefaultSharedPreferences(d.app), d.app);
        assertEquals(1, kept.getDeliveryId());
        assertEquals(101, kept.getShopId());
        assertEquals(101, kept.getInShop().getShopNumber());
        assertTrue(shadowOf(d.app).getBroadcastIntents().stream().anyMatch(i -> "deliveryChanged".equals(i.getAction())));

        // Home, shown again, builds its sections anew for the shop: one of each, not a second set.
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(menu);
        i.callActivityOnResume(menu);
        d.settle();
        for (int container : new int[]{R.id.menu_container_1, R.id.menu_container_2, R.id.menu_container_3, R.id.menu_container_4})
            assertEquals(1, ((ViewGroup) menu.findViewById(container)).getChildCount());
    }

    @Test
    public void courierOnlyWhereTheServerDeliversTheZipCode() throws Exception {
        DeliveryActivity screen = (DeliveryActivity) d.drawer(menu, R.id.menu_delivery);
        Shopper.await(d, screen, "Kurier Xpress");
        Shopper.tap(screen, "Kurier Xpress", "WYBIERZ");
        Shopper.await(d, screen, "SPRAWDŹ");
        EditText zip = (EditText) screen.findViewById(R.id.xcourier_postcode_edit);
        zip.setText("60-001");
        Shopper.tap(screen, null, "SPRAWDŹ");
        d.waitFor(() -> zip.getError() != null);
        assertEquals("Dostawa niedostępna dla wybranego kodu pocztowego", zip.getError().toString());
        assertFalse(screen.findViewById(R.id.xcourier_ok).isEnabled());

        zip.setText("00-950");
        d.settle();
        Shopper.tap(screen, null, "SPRAWDŹ");
        d.waitFor(() -> screen.findViewById(R.id.xcourier_ok).isEnabled());
        Shopper.tap(screen, null, "OK");
        d.settle();
        assertTrue(screen.isFinishing());
        assertEquals(5, screen.deliveryState.getDeliveryId());
        assertEquals(900, screen.deliveryState.getShopId());
        assertEquals("00-950", screen.deliveryState.getPostalCode());
    }

    @Test
    public void parcelCourierGetsTheDrawnShopAfterTheDetails() throws Exception {
        DeliveryActivity screen = (DeliveryActivity) d.drawer(menu, R.id.menu_delivery);
        Shopper.await(d, screen, "Kurier DPD lub FedEx");
        Shopper.tap(screen, "Kurier DPD lub FedEx", "SZCZEGÓŁY");
        d.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("DIALOG") != null);
        String details = Shopper.dialog(screen, "DIALOG");
        assertTrue(details, details.contains("Dwie próby doręczenia."));
        // details asked for on another delivery screen, left before they come: nothing to show them on
        DeliveryActivity left = (DeliveryActivity) d.drawer(menu, R.id.menu_delivery);
        Shopper.await(d, left, "Kurier DPD lub FedEx");
        Shopper.tap(left, "Kurier DPD lub FedEx", "SZCZEGÓŁY");
        left.finish();
        Device.destroy(left);
        d.settle();
        Shopper.tap(screen, "Kurier DPD lub FedEx", "WYBIERZ");
        d.waitFor(screen::isFinishing);
        assertEquals(23, screen.deliveryState.getDeliveryId());
        assertEquals(735, screen.deliveryState.getShopId());
    }

    @Test
    public void orlenStationIsKeptWithTheDrawnShop() throws Exception {
        DeliveryActivity screen = (DeliveryActivity) d.drawer(menu, R.id.menu_delivery);
        Shopper.await(d, screen, "Odbiór na stacji Orlen");
        Shopper.tap(screen, "Odbiór na stacji Orlen", "WYBIERZ");
        Shopper.await(d, screen, "Aleja Włókniarzy 50, 90-100 Łódź");
        Shopper.tap(screen, "Aleja Włókniarzy 50, 90-100 Łódź", "WYBIERZ");
        d.waitFor(screen::isFinishing);
        assertEquals(8, screen.deliveryState.getDeliveryId());
        assertEquals(735, screen.deliveryState.getShopId());
        assertEquals(5002, screen.deliveryState.getOrlenStation().getShopNumber());
    }

    /** From the basket's checkout to the order summary's delivery choice. */
    DeliveryActivity changeFromSummary(Activity cart) throws Exception {
        Shopper.await(d, cart, "Sposób dostawy");
        Shopper.tap(cart, "Sposób dostawy", "ZMIEŃ");
        DeliveryActivity screen = (DeliveryActivity) d.nextActivity(cart);
        Shopper.await(d, screen, "Odbiór osobisty w sklepie");
        return screen;
    }

    /** From the summary to the pickup shop at the address: the change brings the dialog, confirmed. */
    DeliveryActivity confirmedShopFromSummary(String shop) throws Exception {
        Activity cart = Shopper.cartInShop(d, menu, Shopper.WARSAW);
        Shopper.tap(cart, null, "DO KASY");
        DeliveryActivity screen = changeFromSummary(cart);
        Shopper.tap(screen, "Odbiór osobisty w sklepie", "WYBIERZ");
        Shopper.await(d, screen, shop);
        Shopper.tap(screen, shop, "WYBIERZ");
        d.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("") != null);
        assertTrue(Shopper.dialog(screen, "").contains("Zmiana sposobu dostawy ograniczyła ilość dostępnych produktów"));
        Shopper.tapDialog(screen, "", "Zmień sposób dostawy");
        d.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return screen;
    }

    @Test
    public void changesFromTheSummaryToAShopThatLacksACartLine() throws Exception {
        DeliveryActivity screen = confirmedShopFromSummary(Shopper.CRACOW);
        assertEquals(202, screen.deliveryState.getShopId());
        // The logged-in user's last order data (here the profile's address) fills the shipping form.
        assertFalse(screen.shippingForm.getFields().isEmpty());
    }

    @Test
    public void changesFromTheSummaryToAShopWhereAPriceDiffers() throws Exception {
        // the micellar water costs 14.29 in Łódź, 14.49 in Warsaw
        DeliveryActivity screen = confirmedShopFromSummary("Piotrkowska 150, 90-001 Łódź");
        assertEquals(1, screen.deliveryState.getDeliveryId());
        assertEquals(101, screen.deliveryState.getInShop().getShopNumber());
    }

    @Test
    public void courierBookingIsSavedAndRemovedWhenLeft() throws Exception {
        Activity cart = Shopper.cartInShop(d, menu, Shopper.WARSAW);
        Shopper.tap(cart, null, "DO KASY");
        DeliveryActivity screen = changeFromSummary(cart);
        Shopper.tap(screen, "Kurier Xpress do domu", "WYBIERZ");
        Shopper.await(d, screen, "SPRAWDŹ");
        ((EditText) screen.findViewById(R.id.xcourier_postcode_edit)).setText("00-950");
        d.settle();
        Shopper.tap(screen, null, "SPRAWDŹ");
        RadioGroup hours = (RadioGroup) screen.findViewById(R.id.xcourier_radioGroup);
        d.waitFor(() -> hours.getChildCount() > 0);
        while (!hours.getChildAt(0).isEnabled()) {
            screen.findViewById(R.id.xcourier_next).performClick();
            d.settle();
        }
        hours.getChildAt(0).performClick();
        Shopper.tap(screen, null, "OK");
        d.waitFor(screen::isFinishing);
        assertEquals(5, screen.deliveryState.getDeliveryId());
        assertNotNull(screen.deliveryState.getKurierHour());

        DeliveryActivity again = changeFromSummary(cart);
        Shopper.tap(again, "Odbiór osobisty w sklepie", "WYBIERZ");
        Shopper.await(d, again, Shopper.WARSAW);
        Shopper.tap(again, Shopper.WARSAW, "WYBIERZ");
        d.waitFor(again::isFinishing);
        d.waitFor(() -> again.deliveryState.getKurierHour() == null);
        assertEquals(1, again.deliveryState.getDeliveryId());
    }
}
