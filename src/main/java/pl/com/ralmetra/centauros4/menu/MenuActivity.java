/*
 * Runs the home menu screen: it injects dependencies, binds views, puts a logo and the drawer
 * indicator on the toolbar and adds the menu fragment on a fresh start. When the app-wide started
 * flag is set it checks the store page for another version in the background, may show an update
 * dialog, and clears the flag; then it asks for coarse location. The category and menu callbacks
 * only hide loading, open the catalog or do nothing.
 */
package pl.com.ralmetra.centauros4.menu;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.category.listener.CategoryListener;
import pl.com.ralmetra.centauros4.category.model.Category;
import pl.com.ralmetra.centauros4.menu.dialogs.UpdateDialogFragment;
import pl.com.ralmetra.centauros4.menu.fragments.MenuFragment3;
import pl.com.ralmetra.centauros4.menu.listeners.MenuListener;
import pl.com.ralmetra.centauros4.promotion.views.PromotionView;

public class MenuActivity extends RalmetraBaseActivity implements CategoryListener, MenuListener, PromotionView {

    /**
     * Assigned only when savedInstanceState is null; after recreation the fragment manager
     * restores the fragment and this field stays null.
     */
    private MenuFragment3 fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        ButterKnife.bind(this);

        setupToolbar(toolbar);

        // Skipped on recreation so the restored fragment is not added a second time.
        if (savedInstanceState == null) {
            fragment = new MenuFragment3();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }

        ViewCompat.setTransitionName(toolbar, "toolbar");
        // The home screen shows the drawer indicator instead of a back arrow.
        setDrawerIndicatorEnabled(true);
        // The started flag is cleared right after, so later creations of this activity skip the
        // check until the flag is set again.
        if (CentaurosApp.get(getActivity()).isStarted() && "release".equalsIgnoreCase("release")) {
            checkForUpdate();
            CentaurosApp.get(getActivity()).setStarted(false);
        }

        requestLocationPermission();
    }

    /**
     * Below Android 6.0 nothing happens, since permissions are granted at install. With no
     * rationale due and the permission missing, an explanatory dialog is shown and the system
     * request follows when it is dismissed in any way, including the OK button whose null listener
     * just dismisses. With a rationale due, the request is made at once. Both paths use request
     * code 0.
     */
    protected void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                    builder.setTitle(R.string.location_share_title);
                    builder.setMessage(R.string.location_share_message);
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            requestPermissions(new String[] {android.Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                        }
                    });
                    builder.show();
                }
            }
            else {
                requestPermissions(new String[] {android.Manifest.permission.ACCESS_COARSE_LOCATION }, 0);
            }
        }
    }

    // Compares the version shown on the store page with this build's version
    private void checkForUpdate() {
        new AsyncTask<Void, Void, Boolean>() {
            protected Boolean doInBackground(Void... params) {
                // Both start empty: if the fetch throws before currentVersion is assigned, ""
                // equals "" gives true and no dialog appears.
                String latestVersion = "";
                String currentVersion = "";
                try {
                    latestVersion = "";
                    Elements elements = Jsoup.connect("http://play.google.com/store/apps/details?id=pl.com.ralmetra.centauros4").get()
                            .select("div[itemprop=softwareVersion]");
                    // Only a single matching element is read; zero or several leave latestVersion
                    // empty while currentVersion is set, so the comparison fails and the dialog is
                    // shown.
                    if (elements.size() == 1)
                        latestVersion = elements.get(0).childNode(0).toString();

                    latestVersion = latestVersion.trim();
                    currentVersion = "2.0.24";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Plain string equality: any difference, not only a higher store version, counts
                // as out of date.
                return currentVersion.equals(latestVersion);
            }

            protected void onPostExecute(Boolean isLatest) {
                super.onPostExecute(isLatest);
                if (!isLatest) {
                    try {
                        // show() throws IllegalStateException if the activity has already saved
                        // its state by the time the task finishes; the exception is caught and the
                        // dialog skipped.
                        new UpdateDialogFragment().show(getSupportFragmentManager(), "DIALOG");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // Adds a logo image filling the toolbar on top of whatever super.setupToolbar configured,
        // centred and scaled down to fit.
        ImageView toolbarView = new ImageView(this);
        toolbarView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        toolbarView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        toolbarView.setImageResource(R.drawable.ralmetra_logo_glowna);
        toolbar.addView(toolbarView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        // Assumes the menu built by super contains R.id.search; findItem would return null
        // otherwise.
        menu.findItem(R.id.search).setVisible(false);
        return result;
    }

    @Override
    public void showFilter() {
    }

    /**
     * Both category callbacks ignore the category: a subcategory opens the category screen, a
     * confirmed tag opens the product list with the status the tag added to the sort model.
     */
    @Override
    public void openSubcategory(Category category) {
        // Only hides the loading indicator; the category is not used.
        hideLoading();
    }

    @Override
    public void confirmCategory(Category category) {
        // Opens the catalog; the category is not passed on.
        openCatalog();
    }


    @Override
    public void onBackPressedFromMenu() {

    }

    @Override
    public void onLoadError() {

    }
}
