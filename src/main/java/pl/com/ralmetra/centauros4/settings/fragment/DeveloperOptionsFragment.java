/*
 * Lets a developer choose a server URL entry and toggle the splash screen, and writes both into
 * AppSettings. onCreate loads R.xml.pref_developer_options, injects preferences, then finds the
 * two preferences and sets their initial state from AppSettings. onViewCreated attaches change
 * listeners that write each new value back.
 */
package pl.com.ralmetra.centauros4.settings.fragment;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.prefs.AppSettings;
import pl.com.ralmetra.centauros4.settings.listeners.SettingsListener;

public class DeveloperOptionsFragment extends PreferenceFragment {

    SettingsListener navigator;

    ListPreference urlPreference;

    CheckBoxPreference splashScreenPreference;

    AppSettings preferences;

    public static DeveloperOptionsFragment newInstance() {
        return new DeveloperOptionsFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.pref_developer_options);
        setHasOptionsMenu(true);

        // This must come before the lines that read preferences below, because the field stays
        // null until injection fills it.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);

        navigator = (SettingsListener) getActivity();
        // These keys must match the ones in pref_developer_options. If a key is missing,
        // findPreference returns null and the following lines throw NullPointerException.
        urlPreference = (ListPreference) findPreference("url_list");
        splashScreenPreference = (CheckBoxPreference) findPreference("splashScreenSwitch");

        urlPreference.setDefaultValue(preferences.getUrl());
        splashScreenPreference.setChecked(preferences.isSplashEnabled());

    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_settings, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listeners are attached in onViewCreated, after onCreate has filled both fields.
        urlPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The list entry's value must be an integer string: "1" stores index 1, while a
                // non-numeric value throws NumberFormatException. Returning true lets the
                // preference keep the new value.
                preferences.setUrlIndex(Integer.parseInt(newValue.toString()));
                return true;
            }
        });

        splashScreenPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Boolean.parseBoolean gives true only for "true", ignoring case; any other value
                // stores false.
                preferences.setSplashEnabled(Boolean.parseBoolean(newValue.toString()));
                return true;
            }
        });

    }
}
