/*
 * Runs the app from the launcher on a simulated device against a local test server, covering the
 * splash login, the employee check, the splash banner and home. One test logs an employee in and
 * checks the home sections, the device registration the server recorded, and that a second launch
 * skips the login form. Another shows a wrong password and a refused non-employee, with no login
 * form stacked twice and no activity started. Two more check the home update dialog, which depends
 * on the store version the server reports. Each test gets a fresh Device, stopped afterwards.
 */
package pl.com.ralmetra.centauros4.start;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.host.ShadowAdvertisingIdClient;
import pl.com.ralmetra.centauros4.menu.MenuActivity;
import pl.com.ralmetra.centauros4.profile.fragments.LoginFragment;
import pl.com.ralmetra.centauros4.splash.SplashActivity;
import pl.com.ralmetra.centauros4.splash.fragments.SplashFragment;
import stub.server.ServerLook;
import stub.server.Shelf;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and its employee gate, and home with its update check, from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Recreated before each test by start and stopped by stop.
     */
    private Device device;

    @Before
    public void start() throws Exception {
        device = new Device();
    }

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Reads the default shared preferences the app writes its session to, so it reflects the login
     * state the app stored.
     */
    private UserSession session() {
        return new UserSession(PreferenceManager.getDefaultSharedPreferences(device.app), null);
    }

    private void logIn(Activity splash, String login, String password) {
        // The login form appears asynchronously, so its fields are waited for before they are
        // filled.
        device.waitFor(() -> splash.findViewById(R.id.rossne_login) != null);
        ((EditText) splash.findViewById(R.id.rossne_login)).setText(login);
        ((EditText) splash.findViewById(R.id.rossne_password)).setText(password);
        // Both fields must be set before the click, since the click submits what they hold at that
        // moment.
        splash.findViewById(R.id.rossne_button_login).performClick();
    }

    /** The splash banner shows after the employee check; its close button leads home. */
    private Activity home(Activity splash) throws Exception {
        // The banner view can exist without being shown, so the condition also requires isShown.
        device.waitFor(() -> splash.findViewById(R.id.splash_banner_view) != null
                && splash.findViewById(R.id.splash_banner_view).isShown());
        splash.findViewById(R.id.splash_ralmetra_close).performClick();
        // Starts the activity the close button requested and asserts that it is home.
        Activity home = device.nextActivity(splash);
        assertTrue(home instanceof MenuActivity);
        return home;
    }

    @Test
    public void employeeLogsInReachesHomeAndStaysLoggedIn() throws Exception {
        Activity splash = device.launch();
        logIn(splash, "jan@example.pl", "haslo123");
        Activity home = home(splash);

        // Home: banners, and the sections filled from the server: the loyalty member's offers first.
        int[] titles = {R.id.menu_title_1, R.id.menu_title_2, R.id.menu_title_3, R.id.menu_title_4};
        int[] sections = {R.id.menu_container_1, R.id.menu_container_2, R.id.menu_container_3, R.id.menu_container_4};
        // Each section is filled from its own server response, so the wait lasts until the banner
        // pager has an adapter and every section shows some text.
        device.waitFor(() -> {
            if (((ViewPager) home.findViewById(R.id.menu_banner)).getAdapter() == null) return false;
            for (int section : sections) if (Device.texts(home.findViewById(section)).isEmpty()) return false;
            return true;
        });
        String[] expected = {"Wybrane dla Ciebie", "Promocje", "Popularne", "Nowości"};
        for (int i = 0; i < titles.length; i++)
            assertEquals(expected[i], ((TextView) home.findViewById(titles[i])).getText().toString());
        assertTrue(((ViewPager) home.findViewById(R.id.menu_banner)).getAdapter().getCount() > 0);

        // The device was registered with the push token, the advertising id and the user.
        String token = PreferenceManager.getDefaultSharedPreferences(device.app).getString("GCM_TOKEN", null);
        // Compares the first device record the server received with the stored push token, the
        // shadowed advertising id and the signed-in user's id.
        JsonObject registered = ServerLook.devices(device.server).get(0);
        assertEquals(token, registered.get("RegistrationId").getAsString());
        assertEquals(ShadowAdvertisingIdClient.ID, registered.get("DeviceId").getAsString());
        assertEquals(session().getUserId(), registered.get("UserId").getAsInt());

        // The next start keeps the session: no login form, straight to the employee check and home.
        Activity again = device.launch();
        home(again);
        // The login form is never inflated on a launch with a kept session, so the view is absent,
        // not merely hidden.
        assertNull(again.findViewById(R.id.rossne_login));
    }

    @Test
    public void wrongPasswordShowsServerErrorAndCustomerIsTurnedAway() throws Exception {
        Activity splash = device.launch();
        logIn(splash, "jan@example.pl", "zlehaslo");
        device.waitFor(() -> Device.texts(splash).contains("Nieprawidłowy login lub hasło"));
        assertFalse(session().isLoggedIn());

        // the form says the app is for employees
        TextView note = splash.findViewById(R.id.works_in_ralmetra);
        assertTrue(note.isShown() && note.getText().toString().contains("pracowników"));
        // Two refusals in a row check that a repeated failure neither logs in, starts an activity
        // nor adds a second LoginFragment.
        for (int refused = 1; refused <= 2; refused++) {
            logIn(splash, "anna@example.pl", "anna1234");
            device.waitFor(() -> Device.texts(splash).contains("Nie jesteś pracownikiem"));
            device.settle();
            assertFalse(session().isLoggedIn());
            assertTrue(splash.findViewById(R.id.rossne_login).isShown());
            assertNull(device.nextActivity(splash));
            // one login form at a time
            assertEquals(1, screens(splash, LoginFragment.class));
        }
        // then the employee: one check, one splash banner, one home
        logIn(splash, "jan@example.pl", "haslo123");
        home(splash);
        device.settle();
        // After success the login form is gone and exactly one splash fragment remains;
        // home(splash) has already taken the single started activity, so none is left.
        assertEquals(0, screens(splash, LoginFragment.class));
        assertEquals(1, screens(splash, SplashFragment.class));
        assertNull(device.nextActivity(splash));
    }

    /**
     * Counts the splash activity's support fragments of the given type.
     */
    private static long screens(Activity splash, Class<?> type) {
        return ((SplashActivity) splash).getSupportFragmentManager().getFragments().stream().filter(type::isInstance).count();
    }

    /** Home's update check (once per start): the store offers another version, so home offers the store. */
    @Test
    public void newerVersionInTheStoreOpensTheStore() throws Exception {
        // Makes the server report a store version other than the installed one, so the update
        // check offers the store.
        Shelf.storeVersion(device.server, "pl.com.ralmetra.centauros4", "2.0.25");
        MenuActivity home = (MenuActivity) device.home();
        // The update prompt is a DialogFragment under the tag "DIALOG"; the test waits for it to
        // be added.
        device.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("DIALOG") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("DIALOG")).getDialog();
        assertTrue(dialog.isShowing());
        // The positive button leads to the store's details page for this package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.settle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=pl.com.ralmetra.centauros4", store.getDataString());
    }

    @Test
    public void sameVersionInTheStoreShowsNoDialog() throws Exception {
        MenuActivity home = (MenuActivity) device.home();
        // AsyncTasks run one after another: once this one runs, the check has posted its result.
        AtomicBoolean checked = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> checked.set(true));
        device.waitFor(checked::get);
        // Settling delivers the result the check posted to the main thread, so the missing dialog
        // reflects the finished check and not a check still running.
        device.settle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("DIALOG"));
    }
}
