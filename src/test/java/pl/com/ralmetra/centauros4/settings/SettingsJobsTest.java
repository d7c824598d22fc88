/*
 * Opens settings from the home drawer by building SettingsActivity from the intent the drawer
 * started. It taps preferences by key through the preference ListView and reads each outgoing
 * intent as its action followed by its data or shared text. The settings test checks the version
 * summary, the missing developer options, the share, link, mail and system-settings intents, and
 * that recreating the activity keeps the notifications sub-screen with Back returning to the main
 * one. The help test checks the view intent the drawer starts. Each test gets a fresh Device that
 * is settled and stopped afterwards.
 */
package pl.com.ralmetra.centauros4.settings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.settings.fragment.MainSettingsFragment;
import pl.com.ralmetra.centauros4.settings.fragment.NotificationsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.com.ralmetra.centauros4.profile.AccountJobsTest.drawer;

/** Settings and help from the drawer, behind the employee gate. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Created anew before each test and stopped after it, so no state carries between tests.
     */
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

    /** Clicks the preference with the key on the settings screen shown, as a tap on its row. */
    public static void clickPreference(Activity settings, String key) {
        // Running queued main-thread work first commits pending fragment transactions, so the
        // container holds the screen most recently opened.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment shown = settings.getFragmentManager().findFragmentById(R.id.fragment_container);
        ListView list = shown.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        // Scans the adapter, whose items may include non-Preference entries, and matches by key;
        // performItemClick uses the position found, as a tap on that row would.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Preference && key.equals(((Preference) adapter.getItem(i)).getKey())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test when the shown screen has no preference with this key.
        throw new AssertionError("no preference " + key);
    }

    /**
     * Takes the next started intent off the queue; view and mail intents carry a data Uri, while a
     * share intent has none, so its EXTRA_TEXT is used instead.
     */
    static String nextUri(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getAction() + " " + (i.getData() != null ? i.getData() : i.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Settings: sub-screens, share, rules and privacy links, the version; no developer options in this build. */
    @Test
    public void settings() throws Exception {
        Activity menu = d.home();
        drawer(menu, R.id.menu_ustawienia);
        // The drawer click only records the intent, so the settings screen runs once an activity
        // is built from it.
        ActivityController<SettingsActivity> run = Robolectric.buildActivity(SettingsActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        Activity settings = run.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PreferenceFragment main = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("2.0.24 (124)", main.findPreference("application_version").getSummary());
        assertNull(main.findPreference("developersOptions"));

        clickPreference(settings, "share");
        String share = nextUri(settings);
        assertTrue(share, share.startsWith(Intent.ACTION_SEND + " Polecam aplikację"));
        clickPreference(settings, "key_rules");
        assertEquals(Intent.ACTION_VIEW + " http://www.drugstore.example/regulamin", nextUri(settings));
        clickPreference(settings, "key_privacy");
        assertEquals(Intent.ACTION_VIEW + " http://www.drugstore.example/polityka-prywatnosci", nextUri(settings));

        clickPreference(settings, "contact");
        // Lets the contact sub-screen replace the main one before its own preference is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickPreference(settings, "contact_email");
        assertEquals("android.intent.action.SENDTO mailto:kontakt@drugstore.example", nextUri(settings));
        // Returns to the main screen so that the "notifications" preference can be found.
        settings.onBackPressed();
        clickPreference(settings, "notifications");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickPreference(settings, "notifications_system");
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:pl.com.ralmetra.centauros4", nextUri(settings));

        // turned sideways, the screen keeps the sub-screen it shows, and Back still leads to the main one
        run.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(run.get().getFragmentManager().findFragmentById(R.id.fragment_container) instanceof NotificationsFragment);
        run.get().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(run.get().getFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainSettingsFragment);
    }

    /** The drawer's help opens the help page. */
    @Test
    public void help() throws Exception {
        Activity menu = d.home();
        drawer(menu, R.id.menu_help);
        // Help starts its view intent straight from the home activity, with no settings screen in
        // between.
        assertEquals(Intent.ACTION_VIEW + " http://www.shop.example/pomoc", nextUri(menu));
    }
}
