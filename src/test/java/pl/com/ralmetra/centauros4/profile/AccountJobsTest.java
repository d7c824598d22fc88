package pl.com.ralmetra.centauros4.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.delivery.model.Shop;
import pl.com.ralmetra.centauros4.employee.EmployeeActivity;
import pl.com.ralmetra.centauros4.map.MapActivity;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.settings.SettingsActivity;
import pl.com.ralmetra.centauros4.settings.SettingsJobsTest;
import pl.com.ralmetra.centauros4.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts jobs run from the launcher: sign in, password reset, registration, profile, piggybank. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    Device d;

    @Before
    public void start() throws Exception {
        d = new Device();
    }

    /** Runs what the last clicks left queued; ButterKnife's click debouncing is static and would swallow the next test's first click. */
    @After
    public void stop() throws Exception {
        d.settle();
        d.stop();
    }

    public static void login(Device d, Activity a, String login, String password) throws Exception {
        type(a, R.id.rossne_login, login);
        type(a, R.id.rossne_password, password);
        a.findViewById(R.id.rossne_button_login).performClick();
        d.settle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    public static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    /** Leaves a field the way focus moving on does: the field's own focus listener runs. */
    public static void leave(Device d, Activity a, int id) throws Exception {
        View v = a.findViewById(id);
        v.getOnFocusChangeListener().onFocusChange(v, false);
        d.settle();
    }

    /** Picks a drawer entry of a screen. */
    public static void drawer(Activity a, int item) {
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /** Whether the screen shows a text containing the part (the app's errors come as snackbars). */
    public static boolean says(Activity a, String part) {
        for (String t : Device.texts(a)) if (t.contains(part)) return true;
        return false;
    }

    /** The alert dialog shown last. */
    public static AlertDialog alert() {
        AlertDialog last = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) last = (AlertDialog) dialog;
        }
        return last;
    }

    /**
     * Ends the session with settings' logout: the app restarts the splash. The drawer header's
     * login and register show only without a session; the home screen behind the splash (which
     * Robolectric keeps) is where they are reached.
     */
    public static Activity logout(Device d, Activity menu) throws Exception {
        drawer(menu, R.id.menu_ustawienia);
        Activity settings = d.nextActivity(menu);
        assertTrue(settings instanceof SettingsActivity);
        SettingsJobsTest.clickPreference(settings, "logout");
        d.settle();
        assertEquals(SplashActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // the signed-out user's profile is not kept for whoever signs in next
        assertNull(new UserSession(PreferenceManager.getDefaultSharedPreferences(d.app), null).getLoyaltyProfile().getUser());
        return menu;
    }

    /** Sign-in field checks: login and password need 4 characters (jan signs in by e-mail for that). */
    @Test
    public void signInChecksFields() throws Exception {
        Activity splash = d.launch();
        d.waitFor(() -> splash.findViewById(R.id.rossne_login) != null);
        login(d, splash, "jan", "abc");
        assertEquals("Za krótki login.", error(splash, R.id.rossne_login).toString());
        assertEquals("Za krótkie hasło.", error(splash, R.id.rossne_password).toString());
    }

    /** J2b: "Nie mogę się zalogować" sends the e-mail or nick; the server knows jan, and not an unknown nick. */
    @Test
    public void forgotPassword() throws Exception {
        Activity splash = d.launch();
        d.waitFor(() -> splash.findViewById(R.id.rossne_login) != null);
        for (String who : new String[]{"jan", "nikt"}) {
            splash.findViewById(R.id.rossne_button_loginProblem).performClick();
            d.settle();
            AlertDialog dialog = alert();
            find(dialog.getWindow().getDecorView(), EditText.class).setText(who);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            d.settle();
        }
        d.waitFor(() -> says(splash, "Nie znaleziono konta dla: nikt"));
        assertFalse(says(splash, "Nie znaleziono konta dla: jan"));
    }

    /**
     * Registration from the drawer header: agreements from the server, the nick and e-mail checks on leaving
     * the field, the required agreement; the account is made, and the drawer header's sign-in uses it.
     */
    @Test
    public void registerThenSignIn() throws Exception {
        Activity menu = logout(d, d.home());
        menu.findViewById(R.id.navigation_header_register).performClick();
        Activity reg = d.nextActivity(menu);
        d.waitFor(() -> says(reg, "*Akceptuję regulamin sklepu internetowego"));

        type(reg, R.id.rossne_register_nick, "jan");
        leave(d, reg, R.id.rossne_register_nick);
        d.waitFor(() -> "Ta nazwa użytkownika jest już używana".equals(String.valueOf(error(reg, R.id.rossne_register_nick))));
        type(reg, R.id.rossne_register_email, "ewa@example");
        leave(d, reg, R.id.rossne_register_email);
        assertEquals("Zły format email", error(reg, R.id.rossne_register_email).toString());

        type(reg, R.id.rossne_register_nick, "ewa");
        leave(d, reg, R.id.rossne_register_nick);
        type(reg, R.id.rossne_register_email, "ewa@example.pl");
        leave(d, reg, R.id.rossne_register_email);
        type(reg, R.id.rossne_register_password, "ewa123");
        d.waitFor(() -> !shown(reg, R.id.rossne_register_nick_progress) && !shown(reg, R.id.rossne_register_email_progress));
        reg.findViewById(R.id.rossne_register_register).performClick();
        d.settle();
        assertTrue(says(reg, "Proszę zaznaczyć zgody marketingowe oznaczone *"));

        ((android.view.ViewGroup) reg.findViewById(R.id.register_agremments)).getChildAt(0).performClick();
        reg.findViewById(R.id.rossne_register_register).performClick();
        d.waitFor(reg::isFinishing);
        Device.destroy(reg);

        menu.findViewById(R.id.navigation_header_login).performClick();
        Activity signIn = d.nextActivity(menu);
        login(d, signIn, "ewa@example.pl", "ewa123");
        d.waitFor(signIn::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        assertTrue(((TextView) menu.findViewById(R.id.navigation_header_user)).getText().toString().endsWith("\newa@example.pl"));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The profile from the drawer header's user: the profile loaded, edited (name, sex dialog, birth date
     * picker, phone, favourite shop from the shop picker), saved, and read back by a new profile screen.
     */
    @Test
    public void profile() throws Exception {
        Activity menu = d.home();
        // The sign-in's result: the drawer header shows the signed-in user; a tap on it opens the profile.
        assertEquals("Jan Kowalski\njan@example.pl", text(menu, R.id.navigation_header_user));
        menu.findViewById(R.id.navigation_header_user).performClick();
        Activity profile = d.nextActivity(menu);
        d.waitFor(() -> text(profile, R.id.profile_name).equals("Jan"));
        assertEquals("Mężczyzna", text(profile, R.id.profile_sex));
        assertEquals("12-04-1985", text(profile, R.id.profile_birthdate));
        d.waitFor(() -> text(profile, R.id.profile_shop).startsWith("Piotrkowska 150"));

        type(profile, R.id.profile_name, "Janek");
        type(profile, R.id.profile_phone, "600700800");
        profile.findViewById(R.id.profile_sex).performClick();
        d.settle();
        (alert()).getListView().performItemClick(null, 1, 1);
        assertEquals("Kobieta", text(profile, R.id.profile_sex));
        profile.findViewById(R.id.profile_birthdate).performClick();
        d.settle();
        AlertDialog datePicker = alert();
        find(datePicker.getWindow().getDecorView(), android.widget.DatePicker.class).updateDate(1986, 4, 1);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.settle();
        assertEquals("01-05-1986", text(profile, R.id.profile_birthdate));

        // The avatar opens the system's image picker; its answer is shown in place.
        profile.findViewById(R.id.user_pic).performClick();
        Intent image = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK + " image/*", image.getAction() + " " + image.getType());

        // The shop picker (MapActivity, mode 1) answers with the chosen shop, as its showShop does.
        profile.findViewById(R.id.profile_shop).performClick();
        Intent picker = shadowOf(profile).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), picker.getComponent().getClassName());
        Shop krakow = new Shop();
        krakow.setId(3);
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("Shop", krakow));
        d.waitFor(() -> text(profile, R.id.profile_shop).startsWith("Floriańska 20"));

        // A postcode must have 6 characters (NN-NNN): nothing is saved until it has.
        type(profile, R.id.profile_postcode, "31001");
        shadowOf(profile).clickMenuItem(R.id.menu_confirm);
        assertEquals("Zły kod pocztowy", error(profile, R.id.profile_postcode).toString());
        type(profile, R.id.profile_postcode, "31-001");
        type(profile, R.id.profile_city, "Kraków");
        shadowOf(profile).clickMenuItem(R.id.menu_confirm);
        d.waitFor(() -> says(profile, "Zaaktualizowano dane profilowe"));

        menu.findViewById(R.id.navigation_header_user).performClick();
        Activity again = d.nextActivity(menu);
        d.waitFor(() -> text(again, R.id.profile_name).equals("Janek"));
        assertEquals("Kobieta", text(again, R.id.profile_sex));
        assertEquals("01-05-1986", text(again, R.id.profile_birthdate));
        assertEquals("600700800", text(again, R.id.profile_phone));
        assertEquals("31-001 Kraków", text(again, R.id.profile_postcode) + " " + text(again, R.id.profile_city));
        d.waitFor(() -> text(again, R.id.profile_shop).startsWith("Floriańska 20"));

        // Change password sends the reset to the account's e-mail; logout ends the session and restarts the splash.
        again.findViewById(R.id.profile_change_password).performClick();
        d.settle();
        again.findViewById(R.id.profile_logout).performClick();
        d.settle();
        (alert()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.settle();
        assertFalse(says(again, "Nie znaleziono konta"));
        assertNull(PreferenceManager.getDefaultSharedPreferences(d.app).getString("authToken", null));
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(again).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.toString(), started.contains(SplashActivity.class.getName()));
    }

    /** The profile's employee button (shown on the server's yes) opens the piggybank with amount and date. */
    @Test
    public void employeePiggybank() throws Exception {
        Activity menu = d.home();
        menu.findViewById(R.id.navigation_header_user).performClick();
        Activity profile = d.nextActivity(menu);
        d.waitFor(() -> shown(profile, R.id.is_employee));
        profile.findViewById(R.id.is_employee).performClick();
        Activity employee = d.nextActivity(profile);
        assertTrue(employee instanceof EmployeeActivity);
        d.waitFor(() -> text(employee, R.id.employee_value).equals("37,50 zł"));
        assertEquals("Jan Kowalski", text(employee, R.id.employee_name));
        assertEquals("Stan na dzień " + new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date()), text(employee, R.id.employee_dateText));
    }

    /** Registration field checks on a tap of "register": empty fields, then a nick and a password under 3 characters. */
    @Test
    public void registerChecksFields() throws Exception {
        Activity menu = logout(d, d.home());
        menu.findViewById(R.id.navigation_header_register).performClick();
        Activity reg = d.nextActivity(menu);
        reg.findViewById(R.id.rossne_register_register).performClick();
        assertEquals("Login nie może być pusty", error(reg, R.id.rossne_register_nick).toString());
        assertEquals("Email nie może być pusty", error(reg, R.id.rossne_register_email).toString());
        assertEquals("Hasło nie może być puste", error(reg, R.id.rossne_register_password).toString());
        d.settle();
        type(reg, R.id.rossne_register_nick, "ew");
        type(reg, R.id.rossne_register_password, "ew");
        reg.findViewById(R.id.rossne_register_register).performClick();
        assertEquals("Za krótki login", error(reg, R.id.rossne_register_nick).toString());
        assertEquals("Za krótkie hasło", error(reg, R.id.rossne_register_password).toString());
    }
}
