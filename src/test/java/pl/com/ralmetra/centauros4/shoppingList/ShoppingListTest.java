package pl.com.ralmetra.centauros4.shoppingList;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.delivery.DeliveryActivity;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.menu.MenuActivity;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListPagerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shopping lists of the signed-in user: adding a product to lists (selection mode, from
 * showProduct, with lists made through the FAB), then the list pager (current and archived),
 * a list's products with +, - and remove, all into the basket, archive and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListTest {

    @Test
    public void selectListsThenManageThem() throws Exception {
        Device d = new Device();
        try {
            MenuActivity home = (MenuActivity) d.home();
            home.showProduct(new Product(2));
            Activity select = d.nextActivity(home);
            d.settle();
            // no lists yet: an empty page
            RecyclerView lists = select.findViewById(R.id.shopping_list_recycler_view);
            assertEquals(0, lists.getAdapter().getItemCount());
            createList(d, select, "Codzienne");
            createList(d, select, "Na weekend");
            d.waitFor(() -> lists.getAdapter().getItemCount() == 2);
            row(lists, "Codzienne").performClick();
            row(lists, "Na weekend").performClick();
            d.settle();
            shadowOf(select).clickMenuItem(R.id.confirm);
            d.waitFor(select::isFinishing);

            // both lists now hold product 2: still selectable for product 1, locked for 2
            assertTrue(listsFor(d, home, 1).findViewById(R.id.adaper_shoppingList_isOnList).isEnabled());
            RecyclerView holding = listsFor(d, home, 2);
            d.waitFor(() -> !holding.getChildAt(0).findViewById(R.id.adaper_shoppingList_isOnList).isEnabled());

            // view mode: a plain intent opens the pager (no screen of the app starts it)
            Activity view = Robolectric.buildActivity(ShoppingListActivity.class, new Intent(d.app, ShoppingListActivity.class)).setup().get();
            d.waitFor(() -> page(view, "ACTIVE").getAdapter().getItemCount() == 2);
            assertTrue(Device.texts(view).containsAll(java.util.Arrays.asList("Aktualne listy", "Archiwalne")));
            assertEquals("1", ((TextView) row(page(view, "ACTIVE"), "Na weekend").findViewById(R.id.adaper_shoppingList_number)).getText());

            // a list's products: +, -, all into the basket
            row(page(view, "ACTIVE"), "Codzienne").performClick();
            d.waitFor(() -> Device.texts(view).contains("Płyn micelarny 400 ml"));
            click(d, view, R.id.cartAdd);
            d.waitFor(() -> "2".equals(((TextView) view.findViewById(R.id.cartCountView)).getText().toString()));
            click(d, view, R.id.cartMinus);
            d.waitFor(() -> "1".equals(((TextView) view.findViewById(R.id.cartCountView)).getText().toString()));
            click(d, view, R.id.add_to_basket);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            d.settle();
            // the basket opens on the delivery choice, none being chosen yet
            assertEquals(DeliveryActivity.class.getName(), shadowOf(d.app).getNextStartedActivity().getComponent().getClassName());
            // remove: the bin of a single piece
            click(d, view, R.id.cartBin);
            d.waitFor(() -> !Device.texts(view).contains("Płyn micelarny 400 ml"));
            view.onBackPressed();
            d.waitFor(() -> page(view, "ACTIVE") != null && row(page(view, "ACTIVE"), "Codzienne") != null
                    && "0".equals(((TextView) row(page(view, "ACTIVE"), "Codzienne").findViewById(R.id.adaper_shoppingList_number)).getText().toString()));

            // archive one list, delete the other
            row(page(view, "ACTIVE"), "Na weekend").findViewById(R.id.adaper_shoppingList_archive).performClick();
            d.waitFor(() -> page(view, "ARCHIVED").getAdapter().getItemCount() == 1 && page(view, "ACTIVE").getAdapter().getItemCount() == 1);
            assertEquals(View.INVISIBLE, row(page(view, "ARCHIVED"), "Na weekend").findViewById(R.id.adaper_shoppingList_archive).getVisibility());
            row(page(view, "ACTIVE"), "Codzienne").findViewById(R.id.adaper_shoppingList_remove).performClick();
            d.waitFor(() -> page(view, "ACTIVE").getAdapter().getItemCount() == 0);
        } finally {
            d.stop();
        }
    }

    /** The selection screen's rows of lists for the product, once shown. */
    static RecyclerView listsFor(Device d, MenuActivity home, int product) throws Exception {
        home.showProduct(new Product(product));
        RecyclerView lists = d.nextActivity(home).findViewById(R.id.shopping_list_recycler_view);
        d.waitFor(() -> lists.getChildCount() == 2);
        d.settle();
        return lists;
    }

    static void click(Device d, Activity a, int id) throws Exception {
        d.settle();
        a.findViewById(id).performClick();
        d.settle();
    }

    /** The FAB's "new list", the dialog's name and its "Dodaj". */
    static void createList(Device d, Activity a, String name) throws Exception {
        click(d, a, R.id.shopping_list_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.settle();
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The row of the list with this name, or null. */
    static View row(RecyclerView lists, String name) {
        for (int i = 0; i < lists.getChildCount(); i++) {
            View row = lists.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.adaper_shoppingList_name)).getText().toString())) return row;
        }
        return null;
    }

    /** The pager's page of lists with this status. */
    static RecyclerView page(Activity a, String status) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ShoppingListPagerFragment) || !f.isResumed()) continue;
            for (Fragment p : f.getChildFragmentManager().getFragments()) {
                if (status.equals(p.getArguments().getString("shoppingListStatus")) && p.getView() != null) {
                    return p.getView().findViewById(R.id.shopping_list_recycler_view);
                }
            }
        }
        return null;
    }
}
