/*
 * Runs the loyalty screens and the card service end to end under Robolectric, with
 * ShadowWidgetHost standing in for widget hosting. Each test gets a fresh Device from up and stops
 * it in down. Device.home signs in and returns the home menu. From there the tests move through
 * screens with Device.nextActivity, and they wait for asynchronous loads with waitFor and settle.
 * The join flow is driven through step and click, which act on the fragment currently in the
 * container. The recursive helpers find and withText search a view tree depth-first. tap climbs
 * from a text to its clickable parent, and hex and concat build the byte arrays sent to and
 * expected from the NFC card service.
 */
package pl.com.ralmetra.centauros4.CRM;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.nfc.cardemulation.HostApduService;
import android.preference.PreferenceFragment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

import pl.com.ralmetra.centauros4.CRM.fragments.*;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.host.ShadowWidgetHost;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.views.AgreementView;
import pl.com.ralmetra.centauros4.product.ProductActivity;
import pl.com.ralmetra.centauros4.widget.DiscountWidget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The loyalty jobs (join, card, inbox) and the card service, reached behind the employee login. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidgetHost.class)
public class LoyaltyTest {

    Device d;

    @Before
    public void up() throws Exception { d = new Device(); }

    @After
    public void down() { d.stop(); }

    /** Logs out through the settings screen, as the user does. */
    public static void logout(Device d, RalmetraBaseActivity from) throws Exception {
        from.showEmptyState();
        // The settings screen is taken as the next activity started from the given screen.
        Activity settings = d.nextActivity(from);
        PreferenceFragment main = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
        // This triggers the "logout" preference directly, as if the user had tapped it in the main
        // preference fragment. settle then lets the logout finish.
        main.onPreferenceTreeClick(main.getPreferenceScreen(), main.findPreference("logout"));
        d.settle();
    }

    /** The text a Code 128 barcode bitmap encodes. */
    public static String decode(Bitmap b) throws Exception {
        // getPixels copies ARGB values row by row, using the bitmap width as the stride, so pixel
        // (x, y) ends up at index y*width + x. The decoder throws when it finds no Code 128
        // barcode.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new Code128Reader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    @Test
    public void memberSeesCardFromBottomBar() throws Exception {
        Activity menu = d.home();
        menu.findViewById(R.id.bootom_toolbar_button1).performClick();
        Activity card = d.nextActivity(menu);
        assertTrue(card instanceof CardActivity);
        TextView number = card.findViewById(R.id.card_number);
        // The number is loaded asynchronously, so the test waits until it is not empty. The
        // barcode decoded on the next lines must carry that same number.
        d.waitFor(() -> number.getText().length() > 0);
        assertEquals("9800000000011", number.getText().toString());
        ImageView barcode = card.findViewById(R.id.card_barcode);
        assertEquals("9800000000011", decode(((BitmapDrawable) barcode.getDrawable()).getBitmap()));
        // jan is in the club only, not in Rossnę: no discount shown
        assertEquals(View.GONE, card.findViewById(R.id.card_rabat_value).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.profile_join_rossman).getVisibility());
    }

    /** The step of the join flow on screen. */
    static Fragment step(CrmActivity crm) {
        return crm.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Clicks a view of the step on screen once that step is of the given type. */
    void click(CrmActivity crm, Class<?> type, int id) {
        // Steps change asynchronously, so the click waits until the container holds the wanted
        // step type and its view has been created. Without this it would click a view on the
        // previous step.
        d.waitFor(() -> type.isInstance(step(crm)) && step(crm).getView() != null);
        step(crm).getView().findViewById(id).performClick();
    }

    @Test
    public void memberJoinsSecondProgrammeFromProfile() throws Exception {
        RalmetraBaseActivity menu = (RalmetraBaseActivity) d.home();
        menu.openProfile2();
        Activity profile = d.nextActivity(menu);
        d.waitFor(() -> profile.findViewById(R.id.join_rossne_button).isShown());
        profile.findViewById(R.id.join_rossne_button).performClick();
        CrmActivity crm = (CrmActivity) d.nextActivity(profile);
        // closing asks first, in the flow's own dialog; "Wróć" keeps the flow
        shadowOf(crm).clickMenuItem(R.id.close_crm);
        d.settle();
        AlertDialog close = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(close.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                crm.getString(R.string.crm_reign_dialog_title), crm.getString(R.string.crm_reign_dialog_confirm))));
        close.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(crm.isFinishing());
        click(crm, JoinToRalmetraFragment.class, R.id.join_to_program);
        // jan is in the club already: his data is filled in, the flow goes on to Rossnę
        click(crm, CrmBasicInfoFragment.class, R.id.next);
        click(crm, CrmUsefulDataFragment.class, R.id.next);
        d.waitFor(() -> step(crm) instanceof CrmRossneFragment && step(crm).getView() != null);
        // Ticking expect_baby on the Rossnę step is what leads the flow on to
        // CrmExpectBabyFragment after next.
        step(crm).getView().findViewById(R.id.expect_baby).performClick();
        click(crm, CrmRossneFragment.class, R.id.next);
        click(crm, CrmExpectBabyFragment.class, R.id.birthday);
        d.settle();
        // The date picker is a DialogFragment tagged "DIALOG" in the step's child fragment
        // manager, not in the activity's manager.
        DialogFragment picker = (DialogFragment) step(crm).getChildFragmentManager().findFragmentByTag("DIALOG");
        Calendar due = Calendar.getInstance();
        // Calendar.MONTH and updateDate both count months from zero, so the month is passed on
        // without adjusting it. The date is set three months ahead of today.
        due.add(Calendar.MONTH, 3);
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        find(dialog.getWindow().getDecorView(), DatePicker.class)
                .updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        d.settle();
        click(crm, CrmExpectBabyFragment.class, R.id.button_next);
        d.waitFor(() -> step(crm) instanceof CrmTermsFragment && step(crm).getView() != null);
        ViewGroup terms = step(crm).getView().findViewById(R.id.terms_container);
        // Every agreement in the container is checked, so any required ones are met before
        // joining.
        for (int i = 0; i < terms.getChildCount(); i++) ((AgreementView) terms.getChildAt(i)).setChecked(true);
        click(crm, CrmTermsFragment.class, R.id.join_to_program);
        d.waitFor(() -> crm.isFinishing());
        Activity congratulations = d.nextActivity(crm);
        assertTrue(congratulations instanceof CongratulationsActivity);
        assertTrue(Device.texts(congratulations).contains(congratulations.getString(R.string.crm_congratulations_top_info1)));
        // the card now shows the discount of a Rossnę member
        congratulations.findViewById(R.id.bootom_toolbar_button1).performClick();
        Activity card = d.nextActivity(congratulations);
        // Once the user has joined, the card must show the Rossnę discount text "5%" next to the
        // same card number.
        d.waitFor(() -> Device.texts(card).contains("5%"));
        d.waitFor(() -> Device.texts(card).contains("9800000000011"));
        // the inbox's Rossnę tab now lists the programme's promotions
        card.findViewById(R.id.bootom_toolbar_button2).performClick();
        Activity inbox = d.nextActivity(card);
        d.waitFor(() -> inbox.findViewById(R.id.inbox_pager) != null);
        ((android.support.v4.view.ViewPager) inbox.findViewById(R.id.inbox_pager)).setCurrentItem(1);
        d.waitFor(() -> Device.texts(inbox).contains("Pieluszki rozmiar 4, 50 szt."));
        // and the discount widget offers the card instead of joining
        ShadowAppWidgetManager widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(card));
        // One widget of this layout is created, and its rendered view is taken; the button must
        // offer the card rather than joining.
        View widget = widgets.getViewFor(widgets.createWidgets(DiscountWidget.class, R.layout.discount_widget, 1)[0]);
        assertEquals(card.getString(R.string.small_widget_show_card), ((TextView) widget.findViewById(R.id.small_widget_button)).getText().toString());
    }

    /**
     * A depth-first pre-order search that returns the root itself when it matches and null when no
     * view of the type exists.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void inboxShowsOffersForTheShop() throws Exception {
        Activity menu = d.home();
        menu.findViewById(R.id.bootom_toolbar_button2).performClick();
        Activity inbox = d.nextActivity(menu);
        assertTrue(inbox instanceof InboxActivity);
        // The default of -1 separates a missing key from a stored 0. The inbox must have written 0
        // here.
        assertEquals(0, android.preference.PreferenceManager.getDefaultSharedPreferences(inbox).getInt("OFFER_NUMBER", -1));
        d.waitFor(() -> Device.texts(inbox).contains("Pomadka matowa Ruby"));
        d.waitFor(() -> Device.texts(inbox).containsAll(java.util.Arrays.asList("REKOMENDACJE", "ROSSNĘ", "Płyn micelarny 400 ml")));
        // the inbox banner has no target: a tap opens nothing (Android refuses an intent that names no screen)
        shadowOf(d.app).checkActivities(true);
        android.support.v7.widget.RecyclerView feed = find(inbox.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
        d.waitFor(() -> {
            // The banner only exists once the RecyclerView has bound it. Each waitFor retry
            // scrolls another 500 pixels until one shows up.
            feed.scrollBy(0, 500);
            return find(feed, pl.com.ralmetra.centauros4.banners.BannerView.class) != null;
        });
        find(feed, pl.com.ralmetra.centauros4.banners.BannerView.class).performClick();
        assertNull(shadowOf(inbox).getNextStartedActivity());
        // Scrolls back to the top so the offers tapped below are on screen again.
        feed.scrollToPosition(0);
        d.settle();
        // an offer alone in its module opens the product, one of several opens the module's offers
        tap(inbox, "Płyn micelarny 400 ml");
        d.waitFor(() -> shadowOf(inbox).peekNextStartedActivity() != null);
        assertEquals(ProductActivity.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
        tap(inbox, "Pomadka matowa Ruby");
        d.waitFor(() -> Device.texts(inbox).contains("Tusz do rzęs Volume"));
        assertTrue(((InboxActivity) inbox).getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CrmOffersFragment);
        // opened from a beacon's notification: the server learns the message was opened
        Robolectric.buildActivity(InboxActivity.class, new Intent(d.app, InboxActivity.class).putExtra("signifyId", "b-735-1")).setup();
        d.settle();
        assertEquals(1, stub.server.ServerLook.opened(d.server, "b-735-1"));
    }

    @Test
    public void outsideTheProgrammeNoOffersMeansNoDialog() throws Exception {
        // piotr, an employee outside the loyalty programme: home and the inbox ask for the offers' count
        Activity menu = d.home("piotr@example.pl", "piotr123");
        menu.findViewById(R.id.bootom_toolbar_button2).performClick();
        Activity inbox = d.nextActivity(menu);
        d.settle();
        // Neither screen may show a text starting with "UWAGA!". The list of texts is the failure
        // message, so a failing run shows what was on screen.
        for (Activity screen : new Activity[]{menu, inbox})
            assertFalse(Device.texts(screen).toString(), Device.texts(screen).stream().anyMatch(t -> t.startsWith("UWAGA!")));
        assertEquals(0, android.preference.PreferenceManager.getDefaultSharedPreferences(inbox).getInt("OFFER_NUMBER", -1));
    }

    @Test
    public void cardServiceAnswersReaderSelect() throws Exception {
        Activity menu = d.home();
        // the service and the AID Android routes to it, from the manifest
        PackageManager pm = menu.getPackageManager();
        // Resolves this app's own HostApduService together with its meta-data. The AID is then
        // read from the first aid-filter element in the service's XML.
        ResolveInfo info = pm.resolveService(new Intent(HostApduService.SERVICE_INTERFACE).setPackage(menu.getPackageName()), PackageManager.GET_META_DATA);
        XmlResourceParser xml = info.serviceInfo.loadXmlMetaData(pm, HostApduService.SERVICE_META_DATA);
        String aid = null;
        while (aid == null && xml.next() != XmlResourceParser.END_DOCUMENT) {
            if ("aid-filter".equals(xml.getName())) aid = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        }
        HostApduService hce = Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(HostApduService.class)).create().get();
        // Builds the SELECT by AID command: class 00, instruction A4, P1 04, P2 00, then Lc as two
        // hex digits giving the AID's byte count, then the AID itself. For example, a 14-character
        // hex AID gives Lc 07.
        byte[] select = hex("00A40400" + String.format("%02X", aid.length() / 2) + aid);
        // The service answers SELECT with the card number's bytes followed by the status word
        // 9000.
        assertArrayEquals(concat("9800000000011".getBytes(), hex("9000")), hce.processCommandApdu(select, null));
        // The READ BINARY command gets 0000 back as its answer.
        assertArrayEquals(hex("0000"), hce.processCommandApdu(hex("00B0000000"), null));
        // logged out: no card to give
        logout(d, (RalmetraBaseActivity) menu);
        // After logout the service returns null to the same SELECT.
        assertNull(hce.processCommandApdu(select, null));
    }

    /** Clicks the clickable view that holds the text. */
    static void tap(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * A depth-first search for the first TextView whose text equals the given one; returns null if
     * none matches.
     */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        // Each pair of hex characters becomes one byte, and the cast wraps values above 0x7F:
        // "9000" gives 0x90 (stored as -112) and 0x00.
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static byte[] concat(byte[] a, byte[] b) {
        // copyOf fills the new array with a, padded to the combined length, and arraycopy then
        // writes b into the tail.
        byte[] r = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
