/*
 * Shows the notification preferences from R.xml.pref_notifications and swaps in the settings menu;
 * SettingsActivity pushes it from onConfirm, so Back returns to the main settings screen.
 */
package pl.com.ralmetra.centauros4.settings.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.Menu;
import android.view.MenuInflater;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.settings.listeners.SettingsListener;

public class NotificationsFragment extends PreferenceFragment {

    SettingsListener navigator;

    public static NotificationsFragment newInstance() {

        Bundle args = new Bundle();

        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.pref_notifications);
        setHasOptionsMenu(true);
        // The cast requires the host activity to implement SettingsListener, or onCreate throws
        // ClassCastException.
        navigator = (SettingsListener)getActivity();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Clearing first drops items that the activity or other fragments added, so only the
        // menu_settings entries remain.
        menu.clear();
        inflater.inflate(R.menu.menu_settings, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
