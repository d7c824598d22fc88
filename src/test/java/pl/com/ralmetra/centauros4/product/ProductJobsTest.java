package pl.com.ralmetra.centauros4.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.views.SimpleProductView;
import pl.com.ralmetra.centauros4.delivery.DeliveryActivity;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.opinions.OpinionsActivity;
import stub.server.Shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product jobs from the launcher: the product page, its opinions and adding to the cart
 * from a tile or the page. Each starts behind the splash's employee login, on home.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    static final String CREAM = "Krem nawilżający do twarzy 50 ml", OFFER = "Płyn micelarny 400 ml";
    Device d;
    Activity home;

    @Before
    public void home() throws Exception {
        d = new Device();
        home = d.home();
        d.waitFor(() -> tile(home, CREAM) != null);
    }

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void productPage() throws Exception {
        Activity page = open(home, CREAM);
        assertShown(page, CREAM, "(2 opinii)", "9.99", "12.99", "Lekki krem nawilżający na dzień.",
                "Nakładać rano na oczyszczoną skórę.", "Aqua, Glycerin, Panthenol", "Unikać kontaktu z oczami.",
                "Producent: Isana, ul. Przykładowa 1, Warszawa", "Świetny krem", "Jak dbać o skórę suchą",
                "Również w promocji", "Balsam do ciała 250 ml", "Podobne produkty", "Krem pod oczy z kofeiną 15 ml");
        assertTrue(page.findViewById(R.id.product_promo).isShown());
        assertFalse(page.findViewById(R.id.product_new).isShown());

        // a picture opens the full-screen pager on the large pictures
        ((ViewPager) page.findViewById(R.id.product_image_pager)).getChildAt(0).performClick();
        Activity pictures = d.nextActivity(page);
        assertEquals(2, ((ViewPager) pictures.findViewById(R.id.pager)).getAdapter().getCount());

        // the promotion's note links to the shop list; an advice opens its document
        tap(page.findViewById(R.id.promotion_time));
        assertEquals("http://www.drogerix.example/drogerie", shadowOf(page).getNextStartedActivity().getDataString());
        tap(page.findViewById(R.id.card_advice));
        assertEquals("http://www.drugstore.example/porady/skora-sucha", shadowOf(page).getNextStartedActivity().getDataString());

        // "more info" shows the rich content
        tap(page.findViewById(R.id.more_info));
        Activity more = d.nextActivity(page);
        d.waitFor(() -> richContent(more).contains("Sposób użycia"));
    }

    @Test
    public void specialAttributesAndNutrition() throws Exception {
        // a special product coming next month: its attributes, and the month instead of a price
        Activity special = open(home, "Pomadka matowa Ruby");
        assertShown(special, "Produkt specjalny", "Limitowana edycja kolekcjonerska", "Etui z lusterkiem");
        assertFalse(special.findViewById(R.id.product_price_2).isShown());
        assertTrue(special.findViewById(R.id.product_new_soon).isShown());
        Activity vitamin = open(home, "Witamina C 1000 mg, 30 tabletek");
        assertShown(vitamin, "Nowość", "Tylko u nas", "Wartości odżywcze", "Witamina C", "1000 mg", "1250%");
    }

    @Test
    public void productWithoutPicturesOrOpinions() throws Exception {
        Activity page = open(open(home, CREAM), "Krem pod oczy z kofeiną 15 ml");
        assertEquals(0, ((ViewPager) page.findViewById(R.id.product_image_pager)).getAdapter().getCount());
        assertFalse(page.findViewById(R.id.product_opinion_number).isShown());
        assertFalse(page.findViewById(R.id.show_more_opinions) != null && page.findViewById(R.id.show_more_opinions).isShown());
        // none in stock in this shop: the add button is off
        assertFalse(page.findViewById(R.id.product_detail_add_to_cart).isEnabled());
        // no rich content: "more info" falls back to the description
        tap(page.findViewById(R.id.more_info));
        Activity more = d.nextActivity(page);
        d.waitFor(() -> richContent(more).contains("Zmniejsza opuchnięcia pod oczami."));
    }

    @Test
    public void opinions() throws Exception {
        Activity page = open(home, CREAM);
        tap(page.findViewById(R.id.show_more_opinions));
        Activity list = d.nextActivity(page);
        assertTrue(list instanceof OpinionsActivity);
        d.waitFor(() -> Device.texts(list).contains("W porządku"));
        TextView count = (TextView) list.findViewById(R.id.plus_count);
        assertEquals("3", count.getText().toString());
        tap(list.findViewById(R.id.hand_up));
        d.waitFor(() -> count.getText().toString().equals("4"));
        // voting twice is refused by the server; the count stays
        tap(list.findViewById(R.id.hand_up));
        later(1000);
        assertEquals("4", count.getText().toString());
    }

    @Test
    public void opinionsPageWhileScrolling() throws Exception {
        Shelf.opinions(d.server, 1, 12);
        Activity page = open(home, CREAM);
        tap(page.findViewById(R.id.show_more_opinions));
        Activity list = d.nextActivity(page);
        RecyclerView opinions = list.findViewById(R.id.opinions_recycler_view);
        d.waitFor(() -> opinions.getAdapter().getItemCount() == 10);
        opinions.scrollBy(0, 100000);
        d.waitFor(() -> opinions.getAdapter().getItemCount() == 14);
        // past the product's opinion count nothing more is asked for
        opinions.scrollBy(0, 100000);
        later(1000);
        assertEquals(14, opinions.getAdapter().getItemCount());
    }

    @Test
    public void addToCartFromTile() throws Exception {
        SimpleProductView tile = tile(home, CREAM);
        // the tile's basket shows the cart control; with no delivery chosen, adding asks for one
        tap(tile.findViewById(R.id.product_cartButton));
        tap(tile.findViewById(R.id.cartPlus));
        assertEquals(DeliveryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", basket(home));

        chooseShop(735);
        tap(tile.findViewById(R.id.product_cartButton));
        tap(tile.findViewById(R.id.cartPlus));
        d.waitFor(() -> "1".equals(count(tile)));
        assertEquals("1", ((TextView) tile.findViewById(R.id.product_cartNumber)).getText().toString());
        d.waitFor(() -> "1".equals(basket(home)));
        tap(tile.findViewById(R.id.cartAdd));
        assertEquals("2", count(tile));
        tap(tile.findViewById(R.id.cartMinus));
        assertEquals("1", count(tile));
        // with one left the bin stands for minus; emptied, the bin goes too
        tap(tile.findViewById(R.id.cartBin));
        assertEquals(null, count(tile));
        assertEquals(View.GONE, tile.findViewById(R.id.cartBin).getVisibility());
        tap(tile.findViewById(R.id.cartPlus));
        d.waitFor(() -> "1".equals(count(tile)));
        tap(tile.findViewById(R.id.cartAdd));
        // a long press on minus takes the product out of the cart
        tile.findViewById(R.id.cartMinus).performLongClick();
        assertEquals(null, count(tile));
        d.waitFor(() -> "0".equals(basket(home)));
    }

    @Test
    public void addOfferFromHomeToCart() throws Exception {
        // "Wybrane dla Ciebie", the member's offers on home: their tiles have the cart control too
        chooseShop(735);
        View strip = home.findViewById(R.id.menu_container_1);
        d.waitFor(() -> find(strip, OFFER) != null);
        SimpleProductView offer = find(strip, OFFER);
        tap(offer.findViewById(R.id.product_cartButton));
        tap(offer.findViewById(R.id.cartPlus));
        d.waitFor(() -> "1".equals(basket(home)));
        assertEquals("1", ((TextView) offer.findViewById(R.id.product_cartNumber)).getText().toString());
    }

    @Test
    public void cannotOrderPastStock() throws Exception {
        chooseShop(101); // "Tusz do rzęs Volume": 1 in stock there
        Activity page = open(home, "Tusz do rzęs Volume");
        tap(page.findViewById(R.id.product_detail_add_to_cart));
        d.waitFor(() -> "1".equals(count(page)));
        assertTrue(page.findViewById(R.id.product_detail_cartView).isShown());
        // the stock of this shop is kept a minute; the second tap checks against it
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(page).getString("CACHE_PRODUCT_STOCK_6_101", null));
        tap(page.findViewById(R.id.product_detail_cartView).findViewById(R.id.cartAdd));
        later(500);
        assertEquals("1", count(page));
        assertEquals("Nie można zamówić więcej sztuk. Dostępnych: 1",
                ((TextView) page.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }

    /** A shop picked as DeliveryActivity.showShop stores it. */
    void chooseShop(int shop) throws Exception {
        java.lang.reflect.Field f = RalmetraBaseActivity.class.getDeclaredField("deliveryHelper");
        f.setAccessible(true);
        DeliveryHelper delivery = (DeliveryHelper) f.get(home);
        delivery.reset();
        delivery.setDeliveryId(DeliveryType.InShop.getId());
        delivery.setShopId(shop);
        delivery.saveSettings();
    }

    /** Taps the product's tile on the screen and shows the product page it opens, loaded. */
    Activity open(Activity screen, String name) throws Exception {
        d.waitFor(() -> tile(screen, name) != null);
        tile(screen, name).performClick();
        Activity page = d.nextActivity(screen);
        d.waitFor(() -> {
            later(100);
            return page.findViewById(R.id.product_name) != null;
        });
        for (int i = 0; i < 10; i++) later(100);
        return page;
    }

    /** A user's tap; the main loop runs on before the next one (ButterKnife drops taps until then). */
    void tap(View view) throws Exception {
        view.performClick();
        d.settle();
    }

    void later(long ms) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        d.settle();
    }

    /** Waits until the screen shows each text (the server's answers come in one by one). */
    void assertShown(Activity screen, String... shown) {
        try {
            d.waitFor(() -> Device.texts(screen).stream().map(String::trim).collect(Collectors.toList()).containsAll(Arrays.asList(shown)));
        } catch (AssertionError timedOut) {
            // the check below names the missing text
        }
        List<String> texts = Device.texts(screen);
        for (String text : shown) assertTrue(text, texts.stream().anyMatch(t -> t.trim().equals(text)));
    }

    static String count(Activity screen) {
        return count(screen.findViewById(R.id.product_detail_cartView));
    }

    static String count(View cart) {
        TextView count = (TextView) cart.findViewById(R.id.cartCountView);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
    }

    static String basket(Activity screen) {
        return ((TextView) screen.findViewById(R.id.menu_basket_text)).getText().toString();
    }

    static String richContent(Activity more) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) more.findViewById(R.id.rich_content)).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }

    /** The first shown product tile with the name. */
    static SimpleProductView tile(Activity screen, String name) {
        return find(screen.getWindow().getDecorView(), name);
    }

    private static SimpleProductView find(View v, String name) {
        if (v instanceof SimpleProductView && v.isShown() && Device.texts(v).contains(name)) return (SimpleProductView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SimpleProductView found = find(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
