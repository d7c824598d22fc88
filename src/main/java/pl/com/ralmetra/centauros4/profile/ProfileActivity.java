/*
 * Base screen for the profile area. After the base activity builds itself, it injects the user
 * session. On a fresh start only, it then closes straight away for a signed-in user, or shows the
 * login or registration fragment according to page. Subclasses must set page before calling
 * onCreate. Signed-in users also get the profile section in the navigation drawer, where the
 * orders entry opens the order list.
 */
package pl.com.ralmetra.centauros4.profile;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.MenuItem;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.profile.callbacks.ProfileListener;
import pl.com.ralmetra.centauros4.profile.fragments.BaseLoginFragment;
import pl.com.ralmetra.centauros4.profile.fragments.OrdersListFragment;

public class ProfileActivity extends RalmetraBaseActivity implements ProfileListener {

    UserSession session;

    /**
     * 0 selects login and any other value selects registration, matching the index passed to
     * BaseLoginFragment.newInstance.
     */
    protected int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // session is null until this line, so nothing before it may touch it.
        CentaurosApp.get(this).getAppComponent().inject(this);

        // On recreation the fragment manager restores the previous fragment, so the choice is made
        // only for a new instance.
        if (savedInstanceState == null) {
            if (session.isLoggedIn())
                closeProfile();
            else if (page == 0)
                showLogin();
            else
                showRegistration();
        }
    }

    public void closeProfile() {
        prepareClose();
        finish();
    }

    public void showRegistration() {
        showFragment(BaseLoginFragment.newInstance(1), true);
    }

    public void showLogin() {
        showFragment(BaseLoginFragment.newInstance(0), "", false);
    }

    @Override
    public void setupNavigation(NavigationView navigationView) {
        super.setupNavigation(navigationView);
        final Menu menu = navigationView.getMenu();
        if (session.isLoggedIn()) {
            insertMenu(menu, R.id.menu_rossne, R.menu.menu_profile);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_orders:
                showFragment(new OrdersListFragment(), true);
                break;
        }
        // Every item, orders included, is still passed to the base handler.
        return super.onNavigationItemSelected(item);
    }
}
