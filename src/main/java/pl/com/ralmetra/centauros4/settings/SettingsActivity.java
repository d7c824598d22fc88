/*
 * Hosts the settings screens as fragments in R.id.fragment_container, starting with
 * MainSettingsFragment. Its SettingsListener callbacks swap in a sub-screen: onConfirm opens
 * notifications, onReset opens contact and onRefresh opens developer options. Each sub-screen is
 * pushed on the back stack, so Back returns to the main screen, and Back from the main screen
 * closes the activity.
 */
package pl.com.ralmetra.centauros4.settings;

import android.os.Bundle;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.settings.fragment.ContactFragment;
import pl.com.ralmetra.centauros4.settings.fragment.DeveloperOptionsFragment;
import pl.com.ralmetra.centauros4.settings.fragment.MainSettingsFragment;
import pl.com.ralmetra.centauros4.settings.fragment.NotificationsFragment;
import pl.com.ralmetra.centauros4.settings.listeners.SettingsListener;

public class SettingsActivity extends RalmetraBaseActivity implements SettingsListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDrawerEnabled(false);
        // This runs only on first creation. After recreation the fragment manager restores the
        // current fragment, and replacing it again would send the user back to the main screen.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.fragment_container, MainSettingsFragment.newInstance()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The main fragment is never added to the back stack, so an empty stack means it is
        // showing and the activity finishes. Otherwise the top sub-screen is popped.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onConfirm() {
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, NotificationsFragment.newInstance()).addToBackStack(NotificationsFragment.class.getName()).commit();
    }

    @Override
    public void onReset() {
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, ContactFragment.newInstance()).addToBackStack(ContactFragment.class.getName()).commit();
    }

    @Override
    public void onRefresh() {
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, DeveloperOptionsFragment.newInstance()).addToBackStack(DeveloperOptionsFragment.class.getName()).commit();
    }

}
