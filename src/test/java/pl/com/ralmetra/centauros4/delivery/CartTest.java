/*
 * Robolectric tests of the basket screen after Shopper.cartInShop has chosen pickup in a shop and
 * put 2 creams (product 1) and 5 micellar waters (product 2) in the basket. The stub server prices
 * each test's cart. Each test gets a fresh Device logged in to home in logIn. stop settles what is
 * still queued, then shuts the server and the proxy. Shopper.basket is the CartHelper of that run,
 * so assertions on it see the same items the screen edits.
 */
package pl.com.ralmetra.centauros4.delivery;

import android.app.Activity;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.product.ProductActivity;
import pl.com.ralmetra.centauros4.profile.ProfileActivity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reviewing the cart from the basket: priced by the server for the chosen shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CartTest {

    /**
     * Row texts must match exactly: Shopper.find compares the trimmed text of a view with equals.
     */
    static final String CREAM = Shopper.CREAM, MICELLAR = "Płyn micelarny 400 ml";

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
    public void reviewsTheCartPricedByTheServer() throws Exception {
        Activity cart = Shopper.cartInShop(d, menu, Shopper.WARSAW);
        CartHelper basket = Shopper.basket;
        assertTrue(Shopper.shows(cart, "88.81"));
        // rowOf climbs from the label to the RecyclerView's child, so the click lands on the whole
        // discount row, which then lists the promotions.
        Shopper.rowOf(Shopper.find(cart.getWindow().getDecorView(), "Suma rabatów")).performClick();
        d.settle();
        assertTrue(Shopper.shows(cart, "Promocja: " + CREAM));
        Shopper.tap(cart, MICELLAR, "−");
        d.settle();
        // One "−" takes product 2 from 5 to 4 in the basket itself, and the screen swaps checkout
        // for PRZELICZ until the server prices again.
        assertEquals(4, basket.findItem(Shopper.product(2, 0)).getQuantity());
        assertTrue(Shopper.shows(cart, "PRZELICZ"));
        Shopper.tap(cart, CREAM, "+");
        // settle alone may return before the change reaches CartHelper, so this polls until the
        // cream count goes from 2 to 3.
        d.waitFor(() -> basket.findItem(Shopper.product(1, 0)).getQuantity() == 3);
        Shopper.tap(cart, null, "PRZELICZ");
        // DO KASY comes back only once the server's new prices are shown.
        Shopper.await(d, cart, "DO KASY");
        assertTrue(Shopper.shows(cart, "85.03"));
        Shopper.tap(cart, null, CREAM);
        // getNextStartedActivity removes the intent it returns, so the next assertion sees only
        // what the menu item started.
        assertEquals(ProductActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        shadowOf(cart).clickMenuItem(R.id.checkout_order_history);
        assertEquals(ProfileActivity2.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        shadowOf(cart).clickMenuItem(R.id.checkout_clear_basket);
        Shopper.await(d, cart, "Twój koszyk jest pusty");
        assertTrue(basket.getItems().isEmpty());
    }

    @Test
    public void outOfStockLinesLeaveTheBasketOnCheckout() throws Exception {
        // In this shop the cream is unavailable and only 3 of the 5 micellar waters are in stock.
        Activity cart = Shopper.cartInShop(d, menu, Shopper.CRACOW);
        CartHelper basket = Shopper.basket;
        assertTrue(Shopper.shows(cart, "Produkt niedostępny"));
        assertTrue(Shopper.shows(cart, "Dostępnych tylko 3 szt."));
        Shopper.tap(cart, null, "DO KASY");
        d.settle();
        // Checkout drops the unavailable line and caps the other at the stock, leaving one line of
        // 3.
        assertEquals(1, basket.getItems().size());
        assertEquals(3, basket.findItem(Shopper.product(2, 0)).getQuantity());
    }

    @Test
    public void anExpiredOrderTokenStartsANewOrderSession() throws Exception {
        Activity cart = Shopper.cartInShop(d, menu, Shopper.WARSAW);
        CartHelper basket = Shopper.basket;
        // The first pricing stored this token.
        String first = PreferenceManager.getDefaultSharedPreferences(d.app).getString("CACHE_ORDER_TOKEN", null);
        // Half an hour later the app's cache no longer holds the token.
        PreferenceManager.getDefaultSharedPreferences(d.app).edit().putLong("CACHE_ORDER_TOKEN_TIME", 1).commit();
        // The change and the recalculation need a server call, which can't reuse the old token.
        Shopper.tap(cart, MICELLAR, "−");
        d.settle();
        Shopper.tap(cart, null, "PRZELICZ");
        Shopper.await(d, cart, "DO KASY");
        String second = PreferenceManager.getDefaultSharedPreferences(d.app).getString("CACHE_ORDER_TOKEN", null);
        assertNotEquals(first, second);
        // The new session keeps the basket's lines.
        assertTrue(Shopper.shows(cart, CREAM));
    }
}
