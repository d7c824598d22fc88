/*
 * Drives the promotions magazine end to end on a simulated device. It opens the magazine from the
 * home drawer and waits for the product count text. It then checks the order of the modules, and
 * that scrolling to the end of a single page appends nothing. It also checks that the list and
 * grid buttons switch the GridLayoutManager between one and two spans, and that sorting and
 * category filters go through NewsTest.filter. The Device is stopped in finally, so it is released
 * even when an assertion fails.
 */
package pl.com.ralmetra.centauros4.promotion;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.news.NewsTest;
import pl.com.ralmetra.centauros4.promotion.adapters.MagazineAdapter;
import pl.com.ralmetra.centauros4.promotion.enums.MagazineSort;

import static org.junit.Assert.assertEquals;

/** The promotions magazine: the drawer's "Promocje", its pages, list and grid, filter and sort. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /**
     * Returns null on an empty adapter rather than indexing into it, so waitFor conditions can
     * call it while a filter reload has emptied the list.
     */
    static String first(Activity promo) {
        MagazineAdapter modules = (MagazineAdapter) ((RecyclerView) promo.findViewById(R.id.products_recycler_view)).getAdapter();
        return modules.getItemCount() == 0 ? null : modules.getModules().get(0).getProduct().getName();
    }

    @Test
    public void magazinePagesListGridFilterAndSort() throws Exception {
        Device d = new Device();
        try {
            Activity promo = d.drawer(d.home(), R.id.menu_promo);
            // Waiting on the count text makes sure the first load has finished before the adapter
            // is read.
            d.waitFor(() -> Device.texts(promo).contains("4 produkty"));
            RecyclerView list = promo.findViewById(R.id.products_recycler_view);
            // the magazine's order: page 1 with its double module (a picture) first, then page 2
            assertEquals("Krem nawilżający do twarzy 50 ml", first(promo));
            MagazineAdapter modules = (MagazineAdapter) list.getAdapter();
            // The adapter can already hold the first product before every module has arrived, so
            // this waits until a module with this product is present.
            d.waitFor(() -> modules.getModules().stream().anyMatch(m -> m.getProduct() != null && "Balsam do ciała 250 ml".equals(m.getProduct().getName())));
            // one page only: scrolling to its end asks for nothing more
            list.scrollToPosition(3);
            // Settling runs any load the scroll could have triggered; a count still at 4
            // afterwards shows that nothing was appended.
            d.settle();
            assertEquals(4, list.getAdapter().getItemCount());

            promo.findViewById(R.id.catalog_list).performClick();
            d.settle();
            // List mode is a single column.
            assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            promo.findViewById(R.id.catalog_grid).performClick();
            assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

            NewsTest.filter(d, promo, null, MagazineSort.PRICE_DESC);
            // The count alone stays at "4 produkty" after a resort, so the wait also needs the
            // first product to change to the most expensive one.
            d.waitFor(() -> Device.texts(promo).contains("4 produkty") && "Pieluszki rozmiar 4, 50 szt.".equals(first(promo)));
            NewsTest.filter(d, promo, "Dziecko", null);
            d.waitFor(() -> Device.texts(promo).contains("1 produkt"));
            // a category with nothing in the magazine: the server's warning, an empty list
            NewsTest.filter(d, promo, "Zdrowie", null);
            d.waitFor(() -> Device.texts(promo).contains("0 produktów"));
            // Looks the view up again instead of reusing the earlier reference.
            assertEquals(0, ((RecyclerView) promo.findViewById(R.id.products_recycler_view)).getAdapter().getItemCount());
        } finally {
            d.stop();
        }
    }
}
