/*
 * Launch screen that injects its API and settings, registers one receiver for two push-token
 * broadcasts and, if Google Play services is available, starts token registration behind a loading
 * dialog. When either broadcast arrives, the receiver dismisses the dialog and runs navigateNext.
 * That method shows SplashFragment or LoginFragment, or, for a logged-in user, starts LoginService
 * and asks the server whether the user is an employee. The server's answer picks the fragment, and
 * every answer other than 200 also logs the user out. A fragment transaction that throws sets
 * needsRefresh, and the next onResume retries navigation once. openMenu moves on to MenuActivity
 * and finishes this activity.
 */
package pl.com.ralmetra.centauros4.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.common.ConnectionResult;

import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.dialog.LoadingDialogFragment;
import pl.com.ralmetra.centauros4.basic.host.MainView;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.EmployeeApi;
import pl.com.ralmetra.centauros4.basic.prefs.AppSettings;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuView;
import pl.com.ralmetra.centauros4.checkout.model.OrderCartItem;
import pl.com.ralmetra.centauros4.checkout.model.PaymentTile;
import pl.com.ralmetra.centauros4.content.model.Content;
import pl.com.ralmetra.centauros4.gcm.GcmRegistrationIntentService;
import pl.com.ralmetra.centauros4.gcm.SendRegIdService;
import pl.com.ralmetra.centauros4.menu.MenuActivity;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.profile.LoginService;
import pl.com.ralmetra.centauros4.profile.callbacks.AccountListener;
import pl.com.ralmetra.centauros4.profile.fragments.LoginFragment;
import pl.com.ralmetra.centauros4.profile.model.Registration;
import pl.com.ralmetra.centauros4.settings.SettingsActivity;
import pl.com.ralmetra.centauros4.splash.fragments.SplashFragment;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity implements MainView, ResponseHost, AccountListener {

    /**
     * Set when a navigation attempt throws; onResume then clears it and runs the navigation
     * again once.
     */
    boolean needsRefresh = false;

    /**
     * Used only by verifyEmployee. It is filled by SplashActivityMembersInjector during onCreate,
     * so it is null before the inject call.
     */
    EmployeeApi api;

    /**
     * Read in navigateNext to choose between the employee check and the login screen; logout is
     * called on it when the employee check fails.
     */
    UserSession session;
    /**
     * Its isSplashEnabled flag is the first branch in navigateNext.
     */
    AppSettings authStorage;
    /**
     * Created once by showMessage. showNavigation dismisses it but keeps the reference, so later
     * showMessage calls see a non-null dialog and show nothing new.
     */
    private LoadingDialogFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must run before anything touches api, session or authStorage; all of those are used only
        // later, from the receiver, onResume or onLoginDataLoaded.
        CentaurosApp.get(this).getAppComponent().inject(this);

        // Both actions go to the same receiver, so navigation continues whether token registration
        // succeeded or reported an error.
        registerReceiver(tokenReceiver, new IntentFilter("gcmTokenRegistered"));
        registerReceiver(tokenReceiver, new IntentFilter("GCM_TOKEN_ERROR"));

        // When this returns false no service starts and no broadcast comes; for a resolvable
        // error, the flow resumes from onActivityResult with request code 9000.
        if (checkPlayServices()) {
            Intent intent = new Intent(this, GcmRegistrationIntentService.class);
            // Shows the loading dialog before the service starts; showNavigation dismisses it when
            // the broadcast arrives.
            hideMainContent();
            startService(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before the retry, so a retry that throws sets it again and the next
        // onResume tries once more.
        if (needsRefresh) {
            needsRefresh = false;
            retryNavigation();
        }
    }

    /**
     * Any exception from navigateNext is swallowed and recorded in needsRefresh, for example a
     * fragment commit that throws because the activity is no longer able to take one.
     */
    private void retryNavigation() {
        try {
            navigateNext();
        } catch (Exception e) {
            needsRefresh = true;
        }
    }

    private void navigateNext() {
        // Dismisses the loading dialog first, whichever branch follows.
        showNavigation();
        // Splash enabled and logged in leads to LoginService plus the employee check; splash
        // enabled and logged out leads to LoginFragment; splash disabled leads straight to
        // SplashFragment.
        if (authStorage.isSplashEnabled()) {
            if (session.isLoggedIn()) {
                // LoginService runs alongside the employee check; onLoginDataLoaded also calls
                // verifyEmployee, so the check can run more than once.
                Intent intent = new Intent(this, LoginService.class);
                startService(intent);
                verifyEmployee();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, LoginFragment.newInstance(true)).commit();
            }

        } else {
            // Uses add, not replace, so any fragment already in the container stays under this
            // one.
            final SplashFragment splashFragment = new SplashFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, splashFragment).commit();
        }
    }

    /**
     * Navigates first, then starts SendRegIdService only for the success action; the second
     * showNavigation dismisses the dialog again, and any error from that is caught.
     */
    private final BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            retryNavigation();

            // The error action fails this test, so no token is sent in that case.
            if (intent.getAction().equals("gcmTokenRegistered")) {
                startService(SendRegIdService.createIntent(context));
            }
            showNavigation();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Any exception from unregistering is logged, so super.onDestroy still runs.
        try {
            unregisterReceiver(tokenReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Returns true only for SUCCESS. A user-resolvable error shows the library's dialog with
     * request code 9000 and returns false; any other error logs and finishes the activity.
     */
    private boolean checkPlayServices() {
        com.google.android.gms.common.GoogleApiAvailability apiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9000).show();
            } else {
                Log.i("checkPlayServices", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9000 is the request code passed to the error dialog in checkPlayServices. If the check
        // now passes, this repeats onCreate's dialog-and-service start.
        if (requestCode == 9000 && checkPlayServices()) {
            hideMainContent();
            startService(new Intent(this, GcmRegistrationIntentService.class));
        }
    }

    /**
     * Copies the given extras onto the MenuActivity intent, then finishes this activity so it
     * leaves the back stack.
     */
    public void openMenu(Bundle extras) {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The fragment container; verifyEmployee uses it as the Snackbar anchor.
     */
    @Override
    public View getView() {
        return findViewById(R.id.fragment_container);
    }

    @Override
    public void showProduct(Product product) {

    }

    @Override
    public void openSearch() {

    }

    @Override
    public void setSearchEnabled(boolean enabled) {

    }

    @Override
    public void openCart() {

    }

    @Override
    public void openOrders() {

    }

    @Override
    public void openProfile() {

    }

    @Override
    public void openMenu() {
        openMenu(new Bundle());
    }

    @Override
    public void refreshList() {

    }

    @Override
    public void setToolbarVisible(boolean visible) {
    }

    @Override
    public void setItemSelected(int position, boolean selected) {

    }

    @Override
    public void hideKeyboard() {
    }

    @Override
    public void onRegistration(Registration registration) {
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }


    /**
     * Shows the loading dialog with a fixed message rather than hiding any view.
     */
    @Override
    public void hideMainContent() {
        showMessage("trwa pobieranie danych");
    }


    @Override
    public void showProductInHolder(Product product, RecyclerView.ViewHolder holder, String transitionName) {

    }

    /**
     * Creates and shows the dialog only while no dialog exists; the given message is used only on
     * that first call. A failure in show is logged and the reference is still kept.
     */
    @Override
    public void showMessage(String message) {
        if (progressDialog == null) {
            progressDialog = LoadingDialogFragment.newInstance(message);
            try {
                progressDialog.show(getSupportFragmentManager(), "progressDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public DialogFragment getErrorDialog() {
        return null;
    }

    @Override
    public void setErrorDialog(DialogFragment errorDialog) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void showContent(Content content) {

    }

    @Override
    public FrameLayout getContentLayout() {
        return null;
    }

    @Override
    public void showNoConnection() {

    }

    /**
     * If showMessage never ran, progressDialog is null, and the resulting exception is caught and
     * logged.
     */
    @Override
    public void showNavigation() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCart(boolean activeOrder, List<OrderCartItem> products) {

    }

    @Override
    public void clearCart() {

    }

    @Override
    public void showPaymentTiles(PaymentTile.List tiles) {

    }

    @Override
    public void addTopHelpView(View helpView) {

    }

    @Override
    public void removeTopHelpView() {

    }

    @Override
    public void showMainContent() {

    }

    /**
     * Opens SettingsActivity on top of this activity without finishing it.
     */
    @Override
    public void showEmptyState() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public void setFabVisible(boolean visible) {

    }

    @Override
    public void showBanners(MobileBanner.List result) {

    }

    @Override
    public FabMenuView getFabMenu() {
        return null;
    }

    /**
     * Callback from AccountListener; repeats the employee check.
     */
    @Override
    public void onLoginDataLoaded() {
        verifyEmployee();
    }

    /**
     * Asynchronous employee check. The outcome is decided only in the onResponse override, and the
     * empty onSuccess, showWarnings and showErrors hooks take no part in it.
     */
    protected void verifyEmployee() {
        api.isEmployee().enqueue(new ApiResponseCallback<BaseServerResponse<Boolean>>(this) {
            @Override
            public void onSuccess(BaseServerResponse<Boolean> body, Response<BaseServerResponse<Boolean>> httpResponse, Call<BaseServerResponse<Boolean>> call) {

            }

            @Override
            public void showWarnings(BaseServerResponse<Boolean> body, List<String> warnings) {

            }

            @Override
            public void showErrors(BaseServerResponse<Boolean> body, List<String> errors) {

            }

            @Override
            public void onResponse(Call<BaseServerResponse<Boolean>> call, Response<BaseServerResponse<Boolean>> response) {
                // A 200 replaces the container with SplashFragment. If that commit throws,
                // needsRefresh is set, and the next onResume reruns navigateNext, which repeats
                // this check.
                if (response.code() == 200) {
                    try {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SplashFragment()).commit();
                    } catch (Exception e) {
                        needsRefresh = true;
                        e.printStackTrace();
                    }
                } else if (response.code() != 401) {
                    super.onResponse(call, response);
                    try {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, LoginFragment.newInstance(true)).commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    session.logout();
                } else {
                    // 401 shows a fixed message on the container, then LoginFragment, then logs
                    // out; unlike the branch above, the base callback is not called.
                    Snackbar.make(getView(), "Nie jesteś pracownikiem", Snackbar.LENGTH_LONG).show();
                    try {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, LoginFragment.newInstance(true)).commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    session.logout();
                }
            }
        });
    }
}
