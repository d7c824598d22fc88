/*
 * Hosts the login and registration screens for callers that pass a start page and a CRM flag in
 * the intent, and ProfileActivity uses that page to pick the first fragment. When registration
 * completes, a CRM caller is sent on to the login screen while any other caller just closes. When
 * login data has loaded, the result is set to OK, and a CRM caller gets a plain finish instead of
 * closeProfile.
 */
package pl.com.ralmetra.centauros4.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.profile.callbacks.AccountListener;
import pl.com.ralmetra.centauros4.profile.model.Registration;

public class LoginRegisterActivity extends ProfileActivity implements AccountListener {

    boolean fromCrm;

    public static Intent newIntent(Context context, int page, boolean fromCrm) {

        Intent intent = new Intent(context, LoginRegisterActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("fromCrm", fromCrm);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both fields must be set before super.onCreate, because the parent reads page there to
        // choose login (0) or registration (any other value).
        if (getIntent().getExtras() != null) {
            page = getIntent().getExtras().getInt("page");
            fromCrm = getIntent().getExtras().getBoolean("fromCrm");
        }
        super.onCreate(savedInstanceState);
        setSupportActionBar(loginToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The value from super is kept but every item is removed afterwards, so this screen shows
        // an empty options menu.
        boolean val = super.onCreateOptionsMenu(menu);
        menu.clear();
        return val;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activty_login;
    }

    @Override
    public View getCoordinatorView() {
        // Returns the view one level above the coordinator layout, not the coordinator layout
        // itself.
        return (View) findViewById(R.id.base_activity_coordinator_layout).getParent();
    }

    @Override
    public void onRegistration(Registration response) {
        if (fromCrm)
            showLogin();
        else
            finish();
    }

    @Override
    public void onLoginDataLoaded() {
        setResult(Activity.RESULT_OK);
        if (fromCrm)
            finish();
        else
            closeProfile();
    }
}
