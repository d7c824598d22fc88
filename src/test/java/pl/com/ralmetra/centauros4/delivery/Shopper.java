package pl.com.ralmetra.centauros4.delivery;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.host.Device;

import static org.robolectric.Shadows.shadowOf;

/**
 * The user of the delivery, cart and shop-finder tests: logs in as the employee jan through the
 * splash, and finds and taps what the screens show.
 */
public class Shopper {

    public static final String WARSAW = "Marszałkowska 100, 00-026 Warszawa", CRACOW = "Floriańska 20, 31-019 Kraków";
    public static final String CREAM = "Krem nawilżający do twarzy 50 ml";

    /** The basket of the last cartInShop. */
    public static CartHelper basket;

    /**
     * The basket with no delivery chosen asks for one: 2 creams and 5 micellar waters in it, the
     * user picks up in the shop at the address and opens the basket again.
     */
    public static Activity cartInShop(Device d, Activity menu, String shop) throws Exception {
        shadowOf(menu).clickMenuItem(R.id.basket);
        DeliveryActivity choice = (DeliveryActivity) d.nextActivity(menu);
        basket = choice.paymentForm;
        basket.addProduct(product(1, 25), 2);
        basket.addProduct(product(2, 12), 5);
        await(d, choice, "Odbiór w sklepie");
        tap(choice, "Odbiór w sklepie", "WYBIERZ");
        await(d, choice, shop);
        tap(choice, shop, "WYBIERZ");
        d.settle();
        shadowOf(menu).clickMenuItem(R.id.basket);
        Activity cart = d.nextActivity(menu);
        await(d, cart, CREAM);
        return cart;
    }

    /** A product as the product screens put it in the basket. */
    public static Product product(int id, int stock) {
        Product p = new Product();
        p.setId(id);
        p.setStock(stock);
        return p;
    }

    /** Taps the view showing the text inside the list row that shows rowText (null: anywhere). */
    public static void tap(Activity a, String rowText, String text) {
        View root = a.getWindow().getDecorView();
        View row = rowText == null ? root : rowOf(find(root, rowText));
        View target = find(row, text);
        if (target == null) throw new AssertionError("no \"" + text + "\" in " + Device.texts(a));
        target.performClick();
    }

    /** Lets the app work until the screen shows the text. */
    public static void await(Device d, Activity a, String text) {
        try {
            d.waitFor(() -> shows(a, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not in " + Device.texts(a));
        }
    }

    public static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** The texts a dialog fragment of the screen shows, joined. */
    public static String dialog(Activity a, String tag) {
        DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        StringBuilder out = new StringBuilder();
        join(f.getDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Taps the dialog fragment's button that shows the text. */
    public static void tapDialog(Activity a, String tag, String text) {
        DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        find(f.getDialog().getWindow().getDecorView(), text).performClick();
    }

    static void join(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) join(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static View rowOf(View view) {
        if (view == null) throw new AssertionError("row not shown");
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
