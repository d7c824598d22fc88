/*
 * Drives the app's browsing screens the way a user would, against the server reached through
 * `Device`, and checks what each screen shows and which screen opens next. Each test starts from
 * `d.home()` and moves between screens with `d.nextActivity`. The helpers at the bottom act as the
 * user's hands. `find` looks for a visible `TextView` with exactly the given text. `shows` waits
 * until such text appears. `tap` clicks the nearest clickable view that holds the text. `click`
 * settles the main thread before and after the click. Product counts, such as "8 produktów", come
 * from the server's catalogue, which one test enlarges with `Shelf.copies`.
 */
package pl.com.ralmetra.centauros4.catalog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import io.apptik.widget.MultiSlider;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.catalog.fragments.ProductListFragment;
import pl.com.ralmetra.centauros4.category.CategoryActivity;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.product.ProductActivity;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.scanner.ScannerActivity;
import pl.com.ralmetra.centauros4.search.SearchActivity;
import stub.server.Shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browsing from the home screen, behind the employee gate: categories, tag chips, the product list
 * with its filters and paging, the toolbar search, the search screen and the barcode scanner.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Replaced before every test and stopped after it. All helpers reach the screens, the waits
     * and the server through it.
     */
    Device d;

    @Before
    public void start() throws Exception {
        d = new Device();
    }

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void categoryLevelsOpenTheProductListOfTheChosenOne() throws Exception {
        Activity home = d.home();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_kategorie, 0);
        Activity categories = d.nextActivity(home);
        assertTrue(categories instanceof CategoryActivity);
        // The label's parent is the category row; the row's `category_item_list` view is clicked
        // to open the next level, where "Twarz" is listed.
        View row = (View) find(categories, "Pielęgnacja").getParent();
        click(row.findViewById(R.id.category_item_list));
        tap(categories, "Twarz");
        Activity catalog = d.nextActivity(categories);
        shows(catalog, "3 produkty");
        shows(catalog, "Płyn micelarny 400 ml");
        assertEquals("Twarz", catalog.getTitle());
        // "Wyczyść" on that level drops the category: the catalog lists every product
        tap(categories, "Wyczyść");
        // Without a category, the list shows the whole catalogue of 8 products.
        shows(d.nextActivity(categories), "8 produktów");
    }

    @Test
    public void homeTagChipListsProductsOfItsStatus() throws Exception {
        Activity home = d.home();
        tap(home, "Rossnę");
        Activity catalog = d.nextActivity(home);
        shows(catalog, "1 produkt");
        shows(catalog, "Pieluszki rozmiar 4, 50 szt.");
    }

    @Test
    public void productListFiltersSortsTogglesAndClears() throws Exception {
        Activity catalog = allProducts();
        shows(catalog, "8 produktów");
        // The layout button switches the list to the grid, which must then be visible.
        click(catalog.findViewById(R.id.catalog_list));
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.catalog_grid).getVisibility());

        // promotions up to 20 zł, dearest first
        tap(catalog, "Filtruj");
        click(catalog.findViewById(R.id.search_sort_status_promo));
        ((Spinner) catalog.findViewById(R.id.search_sort_spinner)).setSelection(3);
        ((MultiSlider) catalog.findViewById(R.id.search_sort_slide_price)).getThumb(1).setValue(20);
        click(catalog.findViewById(R.id.search_sort_save));
        shows(catalog, "2 produkty");
        List<String> texts = Device.texts(catalog);
        // Order is checked by position in `Device.texts`: the dearer "Balsam" must come before the
        // "Krem".
        assertTrue(texts.indexOf("Balsam do ciała 250 ml") < texts.indexOf("Krem nawilżający do twarzy 50 ml"));

        // the brands of these, found by their search box
        tap(catalog, "Filtruj");
        click(catalog.findViewById(R.id.search_sort_brand_layout));
        shows(catalog, "Isana");
        ((EditText) catalog.findViewById(R.id.brand_list_search)).setText("niv");
        // Waiting until "Isana" is gone shows that the brand list has applied the "niv" search box
        // filter.
        d.waitFor(() -> find(catalog, "Isana") == null);
        tap(catalog, "Nivea");
        tap(catalog, "Zapisz");
        // `find` matches the whole text exactly, so the trailing space here must be part of the
        // chip text the screen shows.
        shows(catalog, "Nivea ");
        // unticked, Nivea stays unticked while the brands are searched
        click(catalog.findViewById(R.id.search_sort_brand_layout));
        tap(catalog, "Nivea");
        ((EditText) catalog.findViewById(R.id.brand_list_search)).setText("niv");
        d.settle();
        // Reads the checkbox in the same row as the "Nivea" label. It must stay unticked after the
        // search re-filters the list.
        assertFalse(((CheckBox) ((View) find(catalog, "Nivea").getParent()).findViewById(R.id.adapter_brand_checkbox)).isChecked());
        tap(catalog, "Nivea");
        tap(catalog, "Zapisz");
        shows(catalog, "Nivea ");
        click(catalog.findViewById(R.id.search_sort_save));
        // With the promotion filter, the 20 price cap and the Nivea brand, one product is left.
        shows(catalog, "1 produkt");

        // nothing left: the list is empty and says so
        tap(catalog, "Filtruj");
        // Adding the "rossne" status on top of the earlier filters leaves no products, which
        // brings up the empty-list message.
        click(catalog.findViewById(R.id.search_sort_status_rossne));
        click(catalog.findViewById(R.id.search_sort_save));
        shows(catalog, "0 produktów");
        shows(catalog, "Brak wyników wyszukiwania");

        // cleared, then a category chosen on the filter screen
        tap(catalog, "Filtruj");
        // Clearing resets the filters first, so the following category choice is the only filter
        // and gives 2 products.
        click(catalog.findViewById(R.id.search_sort_clear));
        click(catalog.findViewById(R.id.search_sort_category_layout));
        tap(catalog, "Makijaż");
        shows(catalog, "Makijaż");
        click(catalog.findViewById(R.id.search_sort_save));
        shows(catalog, "2 produkty");
        shows(catalog, "Pomadka matowa Ruby");
    }

    @Test
    public void productListLoadsPagesOf20WhileScrollingAndStopsAtTheEnd() throws Exception {
        // After this call the server lists 30 products, so paging in 20s gives a first page of 20
        // and a second of 10.
        Shelf.copies(d.server, 7, 22);
        Activity catalog = allProducts();
        shows(catalog, "30 produktów");
        // The product list is the first child fragment of the catalog's fragment in
        // `fragment_container`.
        ProductListFragment list = (ProductListFragment) catalogFragment(catalog).getChildFragmentManager().getFragments().get(0);
        assertEquals(20, list.getProductCount());
        RecyclerView recycler = catalog.findViewById(R.id.products_recycler_view);
        // Scrolling far past the end requests the next page, and the count grows from 20 to 30.
        recycler.scrollBy(0, 100000);
        d.waitFor(() -> list.getProductCount() == 30);
        // A second scroll past the end must not load more: 30 is every product, so the count stays
        // the same.
        recycler.scrollBy(0, 100000);
        d.settle();
        assertEquals(30, list.getProductCount());
    }

    @Test
    public void toolbarSearchOpensProductOrCategoryList() throws Exception {
        Activity home = d.home();
        SearchView search = home.findViewById(R.id.menu_search);
        // With submit false the query only fills the field, so the suggestion drop-down appears
        // instead of a results screen.
        search.setQuery("krem", false);
        pick(search, "Krem pod oczy z kofeiną 15 ml");
        Activity catalog = d.nextActivity(home);
        // Picking a product suggestion opens a catalog screen. That screen starts
        // `ProductActivity` with product 8 and finishes itself.
        Intent product = started(catalog);
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(8, ((Product) product.getSerializableExtra("product")).getId());
        assertTrue(catalog.isFinishing());

        // A category suggestion opens a list of that category's 2 products instead.
        pick(search, "Kremy do twarzy");
        Activity list = d.nextActivity(home);
        shows(list, "2 produkty");
    }

    @Test
    public void searchScreenDoesWhatTheToolbarSearchDoes() throws Exception {
        // a tap on the toolbar's search (home has its own search field instead) opens the search screen
        Activity catalog = allProducts();
        Toolbar toolbar = catalog.findViewById(R.id.toolbar);
        android.support.v7.widget.ActionMenuView items = null;
        // Finds the toolbar's action menu and, inside it, the item view whose menu id is
        // `R.id.search`, so the test clicks the same view a user would.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof android.support.v7.widget.ActionMenuView) items = (android.support.v7.widget.ActionMenuView) toolbar.getChildAt(i);
        View searchItem = null;
        for (int i = 0; i < items.getChildCount(); i++)
            if (items.getChildAt(i) instanceof android.support.v7.view.menu.MenuView.ItemView
                    && ((android.support.v7.view.menu.MenuView.ItemView) items.getChildAt(i)).getItemData().getItemId() == R.id.search) searchItem = items.getChildAt(i);
        click(searchItem);
        Activity screen = d.nextActivity(catalog);
        assertTrue(screen instanceof SearchActivity);
        SearchView search = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        // Expanding the field first lets `setQuery` act on a visible search box.
        search.setIconified(false);
        search.setQuery("krem", false);
        tap(screen, "Krem pod oczy z kofeiną 15 ml");
        // `tap` has already settled, so the product screen's intent is read without a further
        // wait.
        Intent product = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(8, ((Product) product.getSerializableExtra("product")).getId());

        tap(screen, "Kremy do twarzy");
        shows(d.nextActivity(screen), "2 produkty");

        // With submit true the query is sent. "zzz" matches nothing, so the results screen lists 0
        // products and is titled with the query.
        search.setQuery("zzz", true);
        Activity empty = d.nextActivity(screen);
        shows(empty, "0 produktów");
        assertEquals("zzz", empty.getTitle());
    }

    @Test
    public void scannedCodeOpensItsProductOrTheNoProductScreen() throws Exception {
        Activity home = d.home();
        click(home.findViewById(R.id.menu_barcode));
        Activity scanner = d.nextActivity(home);
        assertTrue(scanner instanceof ScannerActivity);
        Intent ask = shadowOf(scanner).getNextStartedActivity();
        // Robolectric records the camera permission request as a started intent with
        // `ACTION_REQUEST_PERMISSIONS`, and CAMERA is its first permission.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertEquals(Manifest.permission.CAMERA, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        shadowOf(scanner).grantPermissions(Manifest.permission.CAMERA);
        // After the permission is granted on the shadow, the result is delivered by hand with
        // request code 20.
        scanner.onRequestPermissionsResult(20, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        // This code belongs to product 7, so the scanner starts `ProductActivity` with it.
        scan(scanner, "5900000100073");
        Intent product = started(scanner);
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(7, ((Product) product.getSerializableExtra("product")).getId());

        // A code with no product brings up a screen with "Skanuj ponownie", which returns to
        // scanning so the next code can be read.
        scan(scanner, "1234567890128");
        tap(scanner, "Skanuj ponownie");
        scan(scanner, "4305615100011");
        assertEquals(1, ((Product) started(scanner).getSerializableExtra("product")).getId());
    }

    // ------------------------------------------------------------------ the user's hands

    /** Home, the categories button of the bottom bar, "all products". */
    Activity allProducts() throws Exception {
        Activity home = d.home();
        // `bootom_toolbar_button3` is the bottom bar's categories button, as the comment above
        // describes.
        click(home.findViewById(R.id.bootom_toolbar_button3));
        Activity categories = d.nextActivity(home);
        tap(categories, "Wszystkie produkty");
        return d.nextActivity(categories);
    }

    /** The camera decodes a code: the scanner view hands it to its result handler. */
    void scan(Activity scanner, String code) throws Exception {
        // Lets 100 ms of queued main-thread work run before the test waits for the scanner
        // fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Waits until the fragment tagged "ScannerFragment" exists and is resumed; only then are
        // its view and result handler read.
        d.waitFor(() -> ((FragmentActivity) scanner).getSupportFragmentManager().findFragmentByTag("ScannerFragment") != null
                && ((FragmentActivity) scanner).getSupportFragmentManager().findFragmentByTag("ScannerFragment").isResumed());
        ZXingScannerView view = (ZXingScannerView) ((FragmentActivity) scanner).getSupportFragmentManager().findFragmentByTag("ScannerFragment").getView();
        // `mResultHandler` is private, so reflection reads it. `handleResult` then receives an
        // EAN-13 `Result`, as it would from the camera.
        Field handler = ZXingScannerView.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        ((ZXingScannerView.ResultHandler) handler.get(view)).handleResult(new Result(code, null, null, BarcodeFormat.EAN_13));
    }

    /** The activity the screen starts next, once it does. */
    Intent started(Activity a) {
        // Peeking leaves the intent in the queue, and `getNextStartedActivity` then removes it, so
        // the next call sees the following start.
        d.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Picks the suggestion row with the text from the search field's drop-down. */
    void pick(SearchView search, String text) {
        SearchView.SearchAutoComplete field = search.findViewById(R.id.search_src_text);
        CursorAdapter rows = (CursorAdapter) search.getSuggestionsAdapter();
        // Suggestions arrive through the adapter's cursor after a delay, so the test waits until
        // the row with the text exists.
        d.waitFor(() -> row(rows, text) >= 0);
        AdapterView.OnItemClickListener click = field.getOnItemClickListener();
        // Calls the field's item-click listener directly with the row's position. The parent and
        // view are null and the id is 0.
        click.onItemClick(null, null, row(rows, text), 0);
    }

    static int row(CursorAdapter rows, String text) {
        for (int i = 0; i < rows.getCount(); i++) {
            // Column 1 of the suggestion cursor holds the shown text. If no row has it, the method
            // returns -1.
            if (text.equals(((android.database.Cursor) rows.getItem(i)).getString(1))) return i;
        }
        return -1;
    }

    static Fragment catalogFragment(Activity catalog) {
        return ((FragmentActivity) catalog).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        // A view that is not visible is skipped together with all its children, so hidden screens
        // never match.
        if (v.getVisibility() != View.VISIBLE) return null;
        // `contentEquals` compares the whole text, so "Nivea" does not match "Nivea ". The search
        // goes depth-first and returns the first match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    void shows(Activity a, String text) {
        try {
            d.waitFor(() -> find(a, text) != null);
        } catch (AssertionError e) {
            // Rethrows with every text on the screen so a failed wait shows what was there
            // instead.
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName() + ": " + Device.texts(a));
        }
    }

    /** Waits for the text on the screen and taps it (or the row that holds it). */
    void tap(Activity a, String text) throws Exception {
        shows(a, text);
        View v = find(a, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** A tap: what the main thread had queued runs first (ButterKnife lets one tap through per frame). */
    void click(View v) throws Exception {
        // Settling after the click as well lets its effects, such as new screens or requests,
        // finish before the test checks anything.
        d.settle();
        v.performClick();
        d.settle();
    }
}
