package pl.com.ralmetra.centauros4.news;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import pl.com.ralmetra.centauros4.news.enums.OrderType;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.host.Device;
import stub.server.ServerLook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** News: the drawer's "Nowości", three month tabs, a month's products, filter and sort, clear. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /** Opens the filter (news and promotions share it), picks a category (by name) and/or an order, saves. */
    public static void filter(Device d, Activity news, String category, Enum<?> order) throws Exception {
        d.settle();
        news.findViewById(R.id.catalog_filter).performClick();
        d.waitFor(() -> news.findViewById(R.id.news_category_spinner) != null
                && ((Spinner) news.findViewById(R.id.news_category_spinner)).getCount() > 1);
        Spinner categories = news.findViewById(R.id.news_category_spinner);
        for (int i = 0; category != null && i < categories.getCount(); i++) {
            if (categories.getItemAtPosition(i).toString().equals(category)) categories.setSelection(i);
        }
        if (order != null) ((Spinner) news.findViewById(R.id.news_sort_spinner)).setSelection(order.ordinal());
        news.findViewById(R.id.button_save).performClick();
        d.settle();
    }

    @Test
    public void monthsFilterSortAndClear() throws Exception {
        Device d = new Device();
        try {
            // left before the month headers come: nothing is built on the gone screen
            Activity home = d.home();
            ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_news, 0);
            d.settle();
            synchronized (ServerLook.answering(d.server)) {
                Activity left = d.nextActivity(home);
                left.finish();
                Device.destroy(left);
            }
            d.settle();

            Activity news = d.drawer(home, R.id.menu_news);
            String[] months = news.getResources().getStringArray(R.array.months);
            int month = Calendar.getInstance().get(Calendar.MONTH);
            String previous = months[(month + 11) % 12], current = months[month], soon = months[(month + 1) % 12];
            d.waitFor(() -> Device.texts(news).contains("2 produkty"));
            List<String> shown = Device.texts(news);
            assertTrue(shown.containsAll(Arrays.asList(previous, current, soon)));
            assertTrue(shown.contains("Płyn micelarny 400 ml"));

            // sort by name Z-A: the current month starts with Witamina
            filter(d, news, null, OrderType.NAME_Z_A);
            d.waitFor(() -> Device.texts(news).indexOf("Witamina C 1000 mg, 30 tabletek") < Device.texts(news).indexOf("Płyn micelarny 400 ml"));
            // a category: Pielęgnacja holds one of them; Dziecko none in any month (the empty list)
            filter(d, news, "Pielęgnacja", null);
            d.waitFor(() -> Device.texts(news).contains("1 produkt") && !Device.texts(news).contains("Witamina C 1000 mg, 30 tabletek"));
            d.waitFor(() -> Device.texts(news).contains("Płyn micelarny 400 ml"));
            filter(d, news, "Dziecko", null);
            d.waitFor(() -> Collections.frequency(Device.texts(news), "0 produktów") == 3);
            // clear: back to all categories and the best rated first
            news.findViewById(R.id.catalog_filter).performClick();
            d.waitFor(() -> news.findViewById(R.id.button_clear) != null && ((Spinner) news.findViewById(R.id.news_category_spinner)).getCount() > 1);
            news.findViewById(R.id.button_clear).performClick();
            assertEquals("Wszystkie", ((Spinner) news.findViewById(R.id.news_category_spinner)).getSelectedItem().toString());
            assertEquals(OrderType.BEST, ((Spinner) news.findViewById(R.id.news_sort_spinner)).getSelectedItem());
            news.findViewById(R.id.button_save).performClick();
            d.waitFor(() -> Device.texts(news).contains("2 produkty"));
        } finally {
            d.stop();
        }
    }
}
