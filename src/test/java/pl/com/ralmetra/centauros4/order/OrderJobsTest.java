package pl.com.ralmetra.centauros4.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.List;

import pl.allelin.p24lib.PaymentClient;
import pl.allelin.p24lib.PaymentConfig;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.checkout.fragmets.OrderSummaryFragment;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.host.Browser;
import stub.gateway.Gateway;
import stub.server.ServerLook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Placing an order, paying it online, the order history; run from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderJobsTest {

    Device d;

    @Before
    public void setUp() throws Exception {
        d = new Device();
    }

    @After
    public void tearDown() {
        d.stop();
    }

    @Test
    public void placeOrderAndPayOnline() throws Exception {
        ActivityController<?> checkoutRun = checkout("Przelew online", "mBank");
        Activity checkout = checkoutRun.get();

        // the address form: cleared, a required field missing is refused, copied from the profile
        click(checkout, "Adres dostawy", R.id.change_button);
        checkoutRun.pause();
        Activity address = open(checkout).get();
        View form = address.getWindow().getDecorView();
        d.waitFor(() -> field(form, "Nazwisko") != null && field(form, "Nazwisko").getEditText().length() > 0);
        click(address, "WYCZYŚĆ FORMULARZ");
        assertEquals(0, field(form, "Nazwisko").getEditText().length());
        shadowOf(address).clickMenuItem(R.id.menu_save);
        d.settle();
        assertFalse(address.isFinishing());
        click(address, "KOPIUJ DANE Z PROFILU");
        see(address, "Piotrkowska");
        type(form, "Numer domu", "14");
        shadowOf(address).clickMenuItem(R.id.menu_save);
        d.settle();
        assertTrue(address.isFinishing());
        checkoutRun.resume();
        see(checkout, "90-001 Łódź, Piotrkowska 14");

        // invoice for a company: a wrong NIP is refused, a right one saved
        later(300);
        click(checkout, "Chcę otrzymać fakturę VAT", R.id.switch_view);
        see(checkout, "Dane do faktury");
        click(checkout, "Dane do faktury", R.id.change_button);
        checkoutRun.pause();
        Activity invoice = open(checkout).get();
        see(invoice, "FIRMA");
        click(invoice, "FIRMA");
        d.waitFor(() -> field(invoice.getWindow().getDecorView(), "NIP") != null);
        View company = field(invoice.getWindow().getDecorView(), "NIP");
        while (!(company instanceof RecyclerView)) company = (View) company.getParent();
        type(company, "Nazwa firmy", "Drogeria Jan sp. z o.o.");
        type(company, "NIP", "1234563217");
        type(company, "Ulica", "Piotrkowska 12");
        type(company, "Kod pocztowy", "90001");
        type(company, "Miejscowość", "Łódź");
        shadowOf(invoice).clickMenuItem(R.id.menu_save);
        d.settle();
        assertFalse(invoice.isFinishing());
        see(invoice, "10 cyfr");
        type(company, "NIP", "1234563218");
        shadowOf(invoice).clickMenuItem(R.id.menu_save);
        d.settle();
        assertTrue(invoice.isFinishing());
        checkoutRun.resume();
        see(checkout, "Drogeria Jan");

        // ordered: the cart is emptied and the order goes to payment with the bank chosen
        checkout.findViewById(R.id.make_order).performClick();
        d.waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        checkoutRun.pause();
        assertEquals("[]", PreferenceManager.getDefaultSharedPreferences(d.app).getString("CART_HELPER_PREF", null));

        // online payment: the gateway's stand-in answers unpaid; the payment screen closes with no reload
        Activity pay = open(checkout).get();
        Activity transfer = pay(pay, null);
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());
        assertFalse(PaymentClient.parseResult(shadowOf(transfer).getResultIntent()).isOk());
        assertTrue(pay.isFinishing());
        assertNull(shadowOf(pay).getResultIntent());
    }

    @Test
    public void orderHistory() throws Exception {
        ActivityController<?> checkoutRun = checkout("Przelew online", "mBank");
        RalmetraBaseActivity checkout = (RalmetraBaseActivity) checkoutRun.get();
        checkout.findViewById(R.id.make_order).performClick();
        d.waitFor(() -> shadowOf(checkout).getNextStartedActivity() != null); // payment left for later

        // the order history: the profile's orders, one order's detail
        checkout.openProfileOrders();
        ActivityController<?> profileRun = open(checkout);
        Activity profile = profileRun.get();
        see(profile, "Oczekuje na płatność");
        click(profile, "Oczekuje na płatność", R.id.order_details);
        Activity detail = open(profile).get();
        see(detail, "Krem nawilżający");
        assertTrue(detail.findViewById(R.id.history_pay_button).isShown());

        // online payment from the detail: the gateway answers paid, signed with its key (a test's own pair)
        KeyPair gatewayKeys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Field key = PaymentConfig.class.getDeclaredField("publicKey");
        key.setAccessible(true);
        Object embedded = key.get(null);
        key.set(null, gatewayKeys.getPublic());
        try {
            detail.findViewById(R.id.history_pay_button).performClick();
            Activity transfer = pay(detail, gatewayKeys.getPrivate());
            assertTrue(PaymentClient.parseResult(shadowOf(transfer).getResultIntent()).isOk());
        } finally {
            key.set(null, embedded);
        }
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("reload", false));

        // cancelled after the yes/no question
        see(detail, "Krem nawilżający");
        detail.findViewById(R.id.history_cancel).performClick();
        d.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        see(detail, "Anulowane");
        assertFalse(detail.findViewById(R.id.history_cancel).isShown());
        profileRun.pause().resume();
        see(profile, "Anulowane");
    }

    @Test
    public void summaryShowsTheTransactionCostTheOrderIsCharged() throws Exception {
        // cash with the parcel courier costs a fee
        RalmetraBaseActivity checkout = (RalmetraBaseActivity) checkout("Płatność przy odbiorze", null).get();
        String fee = price(checkout, "Koszt transakcji");
        checkout.findViewById(R.id.make_order).performClick();
        d.waitFor(() -> ServerLook.orders(d.server).size() == 1);
        checkout.openProfileOrders();
        Activity profile = open(checkout).get();
        see(profile, "Złożone");
        click(profile, "Złożone", R.id.order_details);
        Activity detail = open(profile).get();
        see(detail, "Koszt transakcji");
        assertEquals(fee, price(detail, "Koszt transakcji"));
    }

    @Test
    public void checkoutGoesOnAfterARotationAndACancelAnsweredLate() throws Exception {
        // rotated before ordering: the order session stays, and the order is placed
        ActivityController<?> checkoutRun = checkout("Płatność przy odbiorze", null);
        checkoutRun.recreate();
        RalmetraBaseActivity checkout = (RalmetraBaseActivity) checkoutRun.get();
        see(checkout, "Płatność przy odbiorze");
        checkout.findViewById(R.id.make_order).performClick();
        d.waitFor(() -> ServerLook.orders(d.server).size() == 1);

        // the cancel asked for, the detail left before the answer: the order is cancelled all the same
        checkout.openProfileOrders();
        Activity profile = open(checkout).get();
        click(profile, "Złożone", R.id.order_details);
        Activity detail = open(profile).get();
        see(detail, "Krem nawilżający");
        detail.findViewById(R.id.history_cancel).performClick();
        d.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        detail.finish();
        Device.destroy(detail);
        d.waitFor(() -> "Anulowane".equals(ServerLook.orders(d.server).get(0).get("Status").getAsString()));
    }

    /** Logged in, the cart at checkout, its summary with the payment (and its bank, if any) chosen. */
    ActivityController<?> checkout(String type, String bank) throws Exception {
        RalmetraBaseActivity menu = start();
        menu.openCart();
        ActivityController<?> checkoutRun = open(menu);
        Activity checkout = checkoutRun.get();
        see(checkout, "Płyn micelarny 400 ml"); // the cart loaded: DO KASY does nothing before
        checkout.findViewById(R.id.checkout_button).performClick();
        see(checkout, "Forma płatności");
        d.waitFor(() -> paymentTiles(checkout) != null);
        click(checkout, "Forma płatności", R.id.change_button);
        checkoutRun.pause();
        Activity payment = open(checkout).get();
        see(payment, type);
        click(payment, type, R.id.delivery_header_select);
        if (bank != null) {
            see(payment, bank);
            click(payment, bank);
        }
        d.waitFor(payment::isFinishing);
        checkoutRun.resume();
        see(checkout, bank == null ? type : type + ": " + bank);
        d.settle();
        return checkoutRun;
    }

    /** The price the row with the label shows. */
    static String price(Activity screen, String label) {
        View v = find(screen.getWindow().getDecorView(), label);
        while (v.findViewById(R.id.price) == null) v = (View) v.getParent();
        return ((TextView) v.findViewById(R.id.price)).getText().toString();
    }

    /** The summary's payment tiles: they come from the server after the summary shows. */
    static Object paymentTiles(Activity checkout) throws Exception {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) checkout).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof OrderSummaryFragment)) continue;
            Field tiles = OrderSummaryFragment.class.getDeclaredField("paymentTiles");
            tiles.setAccessible(true);
            return tiles.get(f);
        }
        return null;
    }

    /** The payment screen opened for the order, the gateway's answer (signed with the key: paid), its result handed back. */
    Activity pay(Activity order, java.security.PrivateKey key) throws Exception {
        // the payment screen, request 25 (screens opened earlier for a result are passed over)
        IntentForResult[] started = new IntentForResult[1];
        d.waitFor(() -> (started[0] = shadowOf(order).peekNextStartedActivityForResult()) != null
                && (started[0].requestCode == 25 || shadowOf(order).getNextStartedActivityForResult() == null));
        Activity transfer = open(order).get();
        d.waitFor(() -> shadowOf(android.os.Looper.getMainLooper()).isIdle() && transfer.getWindow().getDecorView().isShown());
        later(100);
        Browser.pay(transfer, key == null ? new Gateway() : new Gateway(key));
        d.waitFor(transfer::isFinishing);
        shadowOf(order).receiveResult(started[0].intent, shadowOf(transfer).getResultCode(), shadowOf(transfer).getResultIntent());
        d.settle();
        return transfer;
    }

    /** The activity the app started last, with its run (created, started, resumed). */
    ActivityController<? extends Activity> open(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> run = Robolectric.buildActivity(type, intent).setup();
        return run;
    }

    /** Lets the time pass on the main thread's clock. */
    void later(long ms) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        d.settle();
    }

    /** Waits until the screen shows the text. */
    void see(Activity screen, String text) {
        try {
            d.waitFor(() -> Device.texts(screen).toString().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + Device.texts(screen));
        }
    }

    /** Taps the shown text (its nearest clickable view). */
    void click(Activity screen, String text) throws Exception {
        View v = find(screen.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        d.settle();
    }

    /** Taps the button (by id) in the row that shows the text. */
    void click(Activity screen, String text, int button) throws Exception {
        View v = find(screen.getWindow().getDecorView(), text);
        while (v.findViewById(button) == null) v = (View) v.getParent();
        v.findViewById(button).performClick();
        d.settle();
    }

    /** Types into the form field with the label. */
    void type(View form, String label, String value) {
        field(form, label).getEditText().setText(value);
    }

    static TextInputLayout field(View form, String label) {
        List<View> all = new ArrayList<>();
        collect(form, all);
        for (View v : all) {
            if (v instanceof TextInputLayout && label.equals(String.valueOf(((TextInputLayout) v).getHint())) && v.isShown()) return (TextInputLayout) v;
        }
        return null;
    }

    static View find(View root, String text) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(text)) return v;
        throw new AssertionError("no " + text);
    }

    static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * The employee logs in at the splash. The cart and the delivery (courier) are as an earlier
     * session left them in the app's storage (filling them is the delivery and cart jobs').
     */
    RalmetraBaseActivity start() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(d.app).edit()
                .putString("CART_HELPER_PREF", "[{\"product\":{\"id\":1},\"quantity\":2},{\"product\":{\"id\":2},\"quantity\":1}]")
                .putInt("deliveryId", 23).putInt("shopId", 735).commit();
        return (RalmetraBaseActivity) d.home();
    }
}
