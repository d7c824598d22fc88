/*
 * Builds the main settings list from R.xml.pref_main and handles clicks by preference key.
 * Sub-screen keys call SettingsListener methods on the host activity, which swaps fragments;
 * logout goes to the injected UserSession; share and the two document keys start external
 * activities. onCreate also sets the version summary and removes the developer options entry, and
 * the XML must be loaded before any findPreference call.
 */
package pl.com.ralmetra.centauros4.settings.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.MenuInflater;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.settings.listeners.SettingsListener;

public class MainSettingsFragment extends PreferenceFragment {

    SettingsListener navigator;

    PreferenceScreen mainScreen;

    UserSession sessionManager;

    Preference versionPreference;

    public static MainSettingsFragment newInstance() {

        Bundle args = new Bundle();

        MainSettingsFragment fragment = new MainSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    Dialog logoutDialog = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.pref_main);
        setHasOptionsMenu(true);
        navigator = (SettingsListener)getActivity();

        mainScreen = (PreferenceScreen) findPreference("main_screen");

        // Fills sessionManager, which the logout branch of onPreferenceTreeClick uses.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);

        showVersion();
        hideDeveloperOptions();
    }

    @Override
    public boolean onPreferenceTreeClick(final PreferenceScreen preferenceScreen, final Preference preference) {
        // The base handling runs first and its result is returned unchanged, so the branches below
        // never affect whether the click counts as consumed.
        final boolean consumed = super.onPreferenceTreeClick(preferenceScreen, preference);
        // Switching on a null String throws NullPointerException, so preferences without a key are
        // skipped.
        if (preference.getKey() != null) {
            switch (preference.getKey()) {
                case "logout":
                    sessionManager.logout();
                    break;
                case "share":
                    // The plain-text ACTION_SEND intent is started directly, without a chooser; if
                    // no app can handle it, startActivity throws ActivityNotFoundException.
                    Intent sharingPlaceIntent = new Intent();
                    sharingPlaceIntent.setAction(Intent.ACTION_SEND);
                    sharingPlaceIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.setting_share_text));
                    sharingPlaceIntent.setType("text/plain");
                    startActivity(sharingPlaceIntent);
                    break;
                case "notifications":
                    // SettingsActivity answers onConfirm with NotificationsFragment, onReset with
                    // ContactFragment and onRefresh with DeveloperOptionsFragment.
                    navigator.onConfirm();
                    break;
                case "contact":
                    navigator.onReset();
                    break;
                case "developersOptions":
                    navigator.onRefresh();
                    break;
                case "key_rules":
                    // Each document key opens a fixed web address with ACTION_VIEW and leaves the
                    // choice of browser to the system.
                    final Uri uriRules = Uri.parse("http://www.drugstore.example/regulamin");
                    final Intent rulesIntent = new Intent(Intent.ACTION_VIEW).setData(uriRules);
                    startActivity(rulesIntent);
                    break;
                case "key_privacy":
                    final Uri uriPrivacy = Uri.parse("http://www.drugstore.example/polityka-prywatnosci");
                    final Intent privacyIntent = new Intent(Intent.ACTION_VIEW).setData(uriPrivacy);
                    startActivity(privacyIntent);
                    break;
                default:
                    break;
            }
        }
        return consumed;
    }


    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_settings, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void showVersion(){
        // The application_version key must exist in pref_main, or the setSummary call throws
        // NullPointerException.
        versionPreference = findPreference("application_version");
        versionPreference.setSummary("2.0.24 (124)");
    }

    // Developer options are only offered in debug builds
    private void hideDeveloperOptions(){
        if(!"release".contentEquals("debug")) {
            mainScreen.removePreference(findPreference("developersOptions"));
        }
    }
}
