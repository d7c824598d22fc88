/*
 * Base screen for the app: it inflates a drawer layout, binds the toolbars, bottom bar, FAB menu
 * and banner pager, and receives its helpers from the app component's inject call in onCreate.
 * Each resume rebuilds the drawer toggle, the navigation header and the options menu. The options
 * menu carries the basket badge, the offers badge and a search view whose suggestions are loaded
 * in the background. Between onStart and onStop a single receiver reacts to cart, login and
 * delivery broadcasts. Most BasicView and MainView callbacks just launch another activity, and
 * subclasses customise the screen through getLayoutId, setupNavigation, attachFabMenu and the
 * drawer and toolbar flags.
 */
package pl.com.ralmetra.centauros4.basic;

import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.CRM.CardActivity;
import pl.com.ralmetra.centauros4.CRM.CongratulationsActivity;
import pl.com.ralmetra.centauros4.CRM.CrmActivity;
import pl.com.ralmetra.centauros4.CRM.InboxActivity;
import pl.com.ralmetra.centauros4.CRM.model.ActualOffersQuantity;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.basic.dialog.LoadingDialogFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.host.MainView;
import pl.com.ralmetra.centauros4.basic.host.Saveable;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;
import pl.com.ralmetra.centauros4.basic.util.PriceFormatter;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuInflater;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuView;
import pl.com.ralmetra.centauros4.catalog.CatalogActivity;
import pl.com.ralmetra.centauros4.category.CategoryActivity;
import pl.com.ralmetra.centauros4.checkout.CheckoutActivity;
import pl.com.ralmetra.centauros4.checkout.PaymentTypeActivity;
import pl.com.ralmetra.centauros4.checkout.model.OrderCartItem;
import pl.com.ralmetra.centauros4.checkout.model.PaymentTile;
import pl.com.ralmetra.centauros4.checkout.viewHolders.CartItemDetailsViewHolder;
import pl.com.ralmetra.centauros4.content.ContentListActivity;
import pl.com.ralmetra.centauros4.content.SingleContentActivity;
import pl.com.ralmetra.centauros4.content.model.Content;
import pl.com.ralmetra.centauros4.delivery.DeliveryActivity;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.employee.EmployeeActivity;
import pl.com.ralmetra.centauros4.gcm.SendRegIdService;
import pl.com.ralmetra.centauros4.map.MapActivity;
import pl.com.ralmetra.centauros4.menu.MenuActivity;
import pl.com.ralmetra.centauros4.news.NewsActivity;
import pl.com.ralmetra.centauros4.order.OrderDetailActivity;
import pl.com.ralmetra.centauros4.product.ProductActivity;
import pl.com.ralmetra.centauros4.product.adapters.ProductBannerAdapter;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.profile.LoginRegisterActivity;
import pl.com.ralmetra.centauros4.profile.LoginService;
import pl.com.ralmetra.centauros4.profile.ProfileActivity2;
import pl.com.ralmetra.centauros4.promotion.PromotionActivity;
import pl.com.ralmetra.centauros4.scanner.ScannerActivity;
import pl.com.ralmetra.centauros4.search.SearchActivity;
import pl.com.ralmetra.centauros4.search.enums.ItemType;
import pl.com.ralmetra.centauros4.settings.SettingsActivity;
import pl.com.ralmetra.centauros4.shipping.ShippingActivity;
import pl.com.ralmetra.centauros4.shoppingList.ShoppingListActivity;
import pl.com.ralmetra.centauros4.splash.SplashActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The screen acts as its own navigation-item listener, view host, response host and FAB click
 * listener, so presenters and adapters that receive it call straight back into the methods below.
 */
public class RalmetraBaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, BasicView,
        MainView, ResponseHost, FabMenuView.OnFabClickListener {

    /**
     * These fields are filled by the companion ViewBinder; because every lookup there is optional,
     * a subclass layout may omit any of these views and the field stays null.
     */
    @Bind(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @Bind(R.id.bannerView)
    ViewPager bannerViewPager;
    @Bind(R.id.fab_menu)
    FabMenuView fabMenuView;
    @Bind(R.id.bootom_toolbar_for_you_text_image)
    TextView forYouImageTextView;
    @Bind(R.id.bootom_toolbar_for_you_text)
    TextView forYouTextView;
    @Bind(R.id.base_activity_coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Public so other classes can reach the bottom bar directly; setFabVisible and
     * showNoConnection also change it.
     */
    @Bind(R.id.bottom_toolbat)
    public FrameLayout bootomToolbar;
    @Bind(R.id.help_toolbar_bootom)
    FrameLayout bottomHelpToolbar;
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;
    @Bind(R.id.bootom_toolbar_offerNumber)
    TextView offerNumberTextView;
    @Bind(R.id.login_toolbar)
    protected Toolbar loginToolbar;

    /**
     * Nothing in this class assigns these helpers; they are expected to be set by the inject call
     * in onCreate, before the options menu or any receiver uses them.
     */
    DeliveryHelper deliveryHelper;
    OrderForm orderForm;
    OrderHelper orderHelper;
    ExpiringCache expiringCache;
    PreferenceStore preferenceStore;
    UserSession userSession;
    AppBroadcaster appBroadcaster;
    CartHelper cartHelper;
    LoyaltyApi loyaltyApi;
    SortModel sortModel;

    /**
     * Each entry has saveSettings called in onPause.
     */
    List<Saveable> saveables;

    /**
     * Must be set by a subclass before onStart for the FAB menu to be attached in onStart and
     * detached in onStop.
     */
    boolean fabMenuEnabled = false;

    /**
     * Assigned in setupDrawer, which runs from onResume, so onBackPressed and the navigation
     * callbacks rely on a resume having happened first.
     */
    private DrawerLayout drawerLayout;
    /**
     * Read only when setupDrawer builds the toggle, so a change takes effect at the next resume.
     */
    private boolean drawerIndicatorEnabled = false;
    private boolean drawerEnabled = true;
    private boolean toolbarActionsVisible = true;
    private FabMenuInflater fabMenuController;
    private NavigationHeaderAdapter navigationHeaderAdapter;
    /**
     * Non-null exactly while a loading dialog created by showMessage is meant to be showing;
     * showNavigation resets it.
     */
    private DialogFragment progressDialog;
    /**
     * Held only for other classes, which read and write it through getErrorDialog and
     * setErrorDialog.
     */
    private DialogFragment fragmentHost;

    /**
     * Called from onStart when fabMenuEnabled is true, with the bound FAB view and the controller
     * created in onCreate.
     */
    public void attachFabMenu(FabMenuView fabMenu, FabMenuInflater controller) {
        //OVERRIDE HERE TO ADD MENU ENTITIES IF REQUIRED
    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind can find views, injection must
     * happen before the menu or receiver touch the helpers, and the toolbar is only bound after
     * bind. The no-animation transition is applied before super so it replaces the default enter
     * animation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.none, R.anim.none);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        CentaurosApp.get(this).getAppComponent().inject(this);
        setupToolbar(toolbar);
        fabMenuController = new FabMenuInflater(this);
    }

    /**
     * Subclasses may return their own layout, but it must still contain the drawer_layout and
     * nav_view ids, because setupDrawer looks them up and uses them without a null check.
     */
    protected int getLayoutId() {
        return R.layout.activity_navigation_drawer;
    }

    /**
     * The drawer, the menu and the header are rebuilt before super.onResume on every resume, so
     * flags set while the screen was paused, and a login state that changed elsewhere, are shown
     * when the screen returns.
     */
    @Override
    protected void onResume() {
        setupDrawer();
        invalidateOptionsMenu();
        if (navigationHeaderAdapter != null)
            navigationHeaderAdapter.updateHeader();
        super.onResume();
    }

    /**
     * Also callable by subclasses with a different toolbar, for example the login toolbar; the up
     * arrow is enabled whenever an action bar exists.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void setDrawerIndicatorEnabled(boolean enabled) {
        drawerIndicatorEnabled = enabled;
    }

    /**
     * Takes effect when the drawer is set up in onResume, so it may be called from onCreate.
     */
    public void setDrawerEnabled(boolean enabled) {
        drawerEnabled = enabled;
    }

    /**
     * Shows or hides the search and basket actions the next time the options menu is built; call
     * updateToolbar to rebuild it at once.
     */
    public void setToolbarActionsVisible(boolean visible) {
        toolbarActionsVisible = visible;
    }

    /**
     * invalidateOptionsMenu makes the system call onCreateOptionsMenu again, which reapplies
     * toolbarActionsVisible and recomputes both badges.
     */
    public void updateToolbar() {
        invalidateOptionsMenu();
    }

    /**
     * A new toggle is created on each call, which is on every resume; it drives the hamburger icon
     * from drawerIndicatorEnabled and syncState aligns that icon with the drawer's current open
     * state.
     */
    public void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(drawerIndicatorEnabled);
        toggle.syncState();

        // When the drawer indicator is disabled the toolbar shows a back arrow instead, and
        // tapping it behaves like the system back button.
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        setupNavigation(navigationView);
        setupNavigationHeader(navigationView);
        // The lock mode is set on every setup, so re-enabling the drawer before a resume unlocks
        // it again.
        if (!drawerEnabled)
            lockDrawer();
        else
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Replaces the existing item menuId with a submenu that has the same id, order and title and
     * is filled from the subMenu menu resource. The item must already exist in the menu, since its
     * order and title are read after it has been removed.
     */
    public void insertMenu(Menu menu, int menuId, int subMenu) {
        MenuItem item = menu.findItem(menuId);
        // When the item already holds a submenu, removing the group with that id also clears
        // entries left by an earlier call before the item itself is removed.
        if (item != null && item.hasSubMenu()) {
            menu.removeGroup(menuId);
        }
        menu.removeItem(menuId);

        SubMenu kat = menu.addSubMenu(Menu.NONE, menuId, item.getOrder(), item.getTitle());
        new MenuInflater(this).inflate(subMenu, kat);
    }

    /**
     * Called on every setupDrawer run with the drawer's NavigationView, so an override that edits
     * the menu, for example through insertMenu, must tolerate being run again on each resume.
     */
    public void setupNavigation(NavigationView navView) {
        //OVERRIDE TO SETUP MENU OPTIONS
    }

    /**
     * A null list hides the banner pager and a non-empty one shows it; an empty list leaves the
     * current visibility unchanged.
     */
    @Override
    public void showBanners(MobileBanner.List banners) {
        if (banners == null)
            bannerViewPager.setVisibility(View.GONE);
        else if (banners.size() > 0)
            bannerViewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public FabMenuView getFabMenu() {
        return fabMenuView;
    }

    @Override
    public void addTopHelpView(View view) {
    }

    @Override
    public void removeTopHelpView() {
    }

    @Override
    public void showMainContent() {
    }

    /**
     * The menu is cleared and reinflated, so this can run repeatedly through invalidateOptionsMenu
     * without duplicate items; every item, search and basket included, follows
     * toolbarActionsVisible.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        menu.clear();

        getMenuInflater().inflate(R.menu.menu_base, menu);
        updateBasketBadge(cartHelper, menu);
        for (int i = 0; i < menu.size(); i++)
            menu.getItem(i).setVisible(toolbarActionsVisible);

        // The offers badge is only handled for logged-in users on layouts that contain the
        // offer-number view.
        if (userSession.isLoggedIn() && offerNumberTextView != null) {

            // The cache key defaults to true, so the first check after start or after logout goes
            // to the server; a successful reply stores false for 1000 * 3600 = 3,600,000 cache
            // units, and until that entry expires the stored count is shown without a request.
            if (expiringCache.getOrDefault(Boolean.class, "needCheckOffersNumber", true)) {
                loyaltyApi.getOffersQuantity().enqueue(new ApiResponseCallback<ActualOffersQuantity.ServerResponse>(this) {
                    @Override
                    public void onSuccess(ActualOffersQuantity.ServerResponse serverResponse, Response<ActualOffersQuantity.ServerResponse> httpResponse, Call<ActualOffersQuantity.ServerResponse> offersQuantityCall) {
                        try {
                            expiringCache.put(false, "needCheckOffersNumber", 1000 * 3600);

                            // The stored count is replaced only when the server reports a
                            // different campaign. For example, with a stored campaign 5 and a
                            // reply for campaign 6 with quantity 3, both values are stored and the
                            // badge shows 3; a reply for campaign 5 keeps the locally stored
                            // count. Logout resets the id to 0 so that the next reply differs from
                            // it.
                            if (serverResponse.getValue().getCampaignId() != preferenceStore.getCampaignId()) {
                                preferenceStore.setCampaignId(serverResponse.getValue().getCampaignId());
                                preferenceStore.setOfferNumber(serverResponse.getValue().getQuantity());
                            }

                            updateOffersBadge(preferenceStore.getOfferNumber());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                updateOffersBadge(preferenceStore.getOfferNumber());
            }
        }

        return true;
    }

    /**
     * A zero count hides the number's grandparent container and shows the image label; any other
     * count shows the number and the text label. Only offerNumberTextView is null-checked, so
     * layouts that have it must also contain both label views.
     */
    protected void updateOffersBadge(int offerNumber) {

        if (offerNumberTextView != null) {

            if (offerNumber == 0) {
                forYouTextView.setVisibility(View.GONE);
                forYouImageTextView.setVisibility(View.VISIBLE);
                ((View) offerNumberTextView.getParent().getParent()).setVisibility(View.GONE);
            } else {
                offerNumberTextView.setText("" + offerNumber);
                ((View) offerNumberTextView.getParent().getParent()).setVisibility(View.VISIBLE);
                forYouTextView.setVisibility(View.VISIBLE);
                forYouImageTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs after onCreateOptionsMenu whenever the menu is shown or invalidated, and adds a barcode
     * button to the search view.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        final MenuItem searchMenuItem = menu.findItem(R.id.search);
        if (searchMenuItem != null) {
            final SearchView searchView = (SearchView) searchMenuItem.getActionView();
            setupSearchView(searchManager, searchView);

            final ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setImageResource(R.drawable.barcode);
            // Reaches into the support SearchView's own child layout, the third child of its first
            // child, to place the barcode icon inside the search field; this depends on the
            // library's internal view order.
            LinearLayout ll = (LinearLayout) ((LinearLayout) searchView.getChildAt(0)).getChildAt(2);

            ll.addView(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard();
                }
            });

        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Widens the search view to full width, clears the toolbar insets so it fills the bar, takes
     * the searchable configuration of this activity and pre-fills the current query without
     * submitting it.
     */
    public void setupSearchView(SearchManager searchManager, final SearchView searchView) {
        searchView.setMaxWidth(Integer.MAX_VALUE);

        if (toolbar != null)
            toolbar.setContentInsetsAbsolute(0, 0);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQuery(sortModel.getQuery(), false);
        // Clearing focus keeps the keyboard from opening just because the menu was rebuilt.
        searchView.clearFocus();

        // Starts with no cursor; the query listener below supplies each new cursor through
        // changeCursor, which also closes the cursor it replaces.
        final CursorAdapter adapter = new CursorAdapter(this, null, true) {
            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                return LayoutInflater.from(getActivity()).inflate(R.layout.adapter_suggestion_row, parent, false);
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                ImageView image = (ImageView) view.findViewById(R.id.suggestionImage);
                ImageView icon = (ImageView) view.findViewById(R.id.suggestionIconImage);
                TextView suggestionText = (TextView) view.findViewById(R.id.suggestionText);

                // The suggestion cursor is read by column position: column 1 is the text, column 3
                // the image URL used for products, and column 4 the item type.
                String suggestion = cursor.getString(1);
                suggestionText.setText(suggestion);

                image.setVisibility(View.VISIBLE);
                icon.setVisibility(View.VISIBLE);

                // Products show a remote image loaded by Picasso, while pages and plain
                // suggestions show a fixed icon; both views are first made visible because list
                // rows are recycled.
                switch (ItemType.getByType(cursor.getString(4))) {
                    case TYPE_PRODUCT:
                        Picasso.with(context).load(cursor.getString(3)).into(image);
                        icon.setVisibility(View.GONE);
                        break;
                    case TYPE_PAGE:
                        icon.setImageResource(R.drawable.wyszukiwanie_kategorie);
                        image.setVisibility(View.GONE);
                        break;
                    case TYPE_SUGGESTION:
                        icon.setImageResource(R.drawable.search_gorne_menu);
                        image.setVisibility(View.GONE);
                        break;
                }
            }
        };

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Empty text starts no lookup, so the previous suggestions stay; every other
                // change starts its own background query, and whichever finishes last sets the
                // cursor.
                if (s.length() > 0) {
                    AsyncTask<String, String, Cursor> task = new AsyncTask<String, String, Cursor>() {
                        @Override
                        protected Cursor doInBackground(String... query) {
                            return queryCursor(query);
                        }

                        @Override
                        protected void onPostExecute(Cursor result) {
                            deliverResult(result);
                        }

                        protected Cursor queryCursor(String... query) {
                            Cursor filterCursor = null;

                            String queryText = query[0];
                            // Blank input such as spaces yields a null cursor, which empties the
                            // suggestion list.
                            if (!org.apache.commons.lang3.StringUtils.isBlank(queryText)) {
                                // The query text is added as the last path segment of the
                                // suggestion provider's URI, so the provider reads the search term
                                // from the path.
                                Uri uri = SearchSuggestionContentProvider.CONTENT_URI.buildUpon().appendPath(queryText).build();
                                filterCursor = getContentResolver().query(uri, null, null, null, null);
                            }

                            return filterCursor;
                        }

                        protected void deliverResult(Cursor cursor) {
                            super.onPostExecute(cursor);
                            adapter.changeCursor(cursor);
                        }
                    };

                    task.execute(s);
                }

                // Returning false leaves the search view's default handling in place for both
                // events, so a submit is handed to the searchable activity configured above.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });

        searchView.setSuggestionsAdapter(adapter);
    }

    /**
     * The same receiver is registered once for each action; a single unregisterReceiver call in
     * onStop removes all four registrations.
     */
    @Override
    protected void onStart() {
        registerReceiver(loginReceiver, new IntentFilter("updateCart"));
        registerReceiver(loginReceiver, new IntentFilter("loginChange"));
        registerReceiver(loginReceiver, new IntentFilter("requireDelivery"));
        registerReceiver(loginReceiver, new IntentFilter("deliveryChanged"));

        if (fabMenuEnabled) {
            FabMenuView fabMenu = getFabMenu();
            attachFabMenu(fabMenu, fabMenuController);
            fabMenu.invalidate();
            fabMenu.addClickListener(this);
        }

        super.onStart();
    }

    @Override
    protected void onStop() {
        // The controller removes what attachFabMenu added, and the click listener is dropped so a
        // stopped screen gets no FAB clicks.
        FabMenuView fabMenu = getFabMenu();
        if (fabMenuEnabled) {
            fabMenuController.remove(fabMenu);
            fabMenu.removeClickListener(this);
            fabMenu.invalidate();
        }

        // unregisterReceiver throws when the receiver is not registered, for example if onStart
        // did not complete; that case is only printed.
        try {
            unregisterReceiver(loginReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Settings are saved after super.onPause, on every pause, and not only when the screen
     * finishes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        for (Saveable s : saveables)
            s.saveSettings();
    }

    /**
     * Handles all four registered actions: each one rebuilds the options menu so the badges
     * refresh, while login changes and delivery requests get extra handling below.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            invalidateOptionsMenu();
            if (intent.getAction().equals("loginChange")) {
                navigationHeaderAdapter.updateHeader();
                orderForm.clear();
                // A missing extra counts as a login; on logout the push-registration service is
                // started, the offers state is reset and the app restarts at the splash screen in
                // a new, cleared task.
                if (!intent.getBooleanExtra("EXTRA_LOG_IN", true)) {
                    startService(SendRegIdService.createIntent(context));
                    preferenceStore.setCampaignId(0);
                    expiringCache.remove("needCheckOffersNumber");

                    Intent launchActivityIntent = new Intent(context, SplashActivity.class);
                    launchActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(launchActivityIntent);
                }

                // Runs on every login change, both login and logout, after the order form has been
                // cleared.
                orderHelper.clearOrder();
            }

            // A delivery request opens the delivery choice unless this screen is already the
            // delivery screen.
            if (intent.getAction().equals("requireDelivery"))
                openDeliveryChoice(true);
        }
    };

    /**
     * After handling the item the super call still runs and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search:
                openSearch2();
                break;
            case R.id.basket:
                openCart();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void openSearch2() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    /**
     * The tag is used both to find the fragment and as the back-stack entry name; the fragment
     * replaces whatever is in fragment_container.
     */
    public void showFragment(Fragment fragment, String tag, boolean addToBackstack) {
        FragmentTransaction ft = beginFragmentTransaction();
        ft.replace(R.id.fragment_container, fragment, tag);
        if (addToBackstack)
            ft.addToBackStack(tag);

        // commit throws once the activity state has been saved; the error is only printed and the
        // fragment is not shown.
        try {
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFragment(Fragment fragment, boolean addToBackstack) {
        showFragment(fragment, fragment.getClass().getName(), addToBackstack);
    }

    /**
     * The four animations are, in order, enter, exit, enter on back-pop and exit on back-pop.
     */
    public FragmentTransaction beginFragmentTransaction() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit);

        return ft;
    }

    /**
     * The basket item and its menu_basket_text view must exist in menu_base. The badge text is the
     * number of cart entries, not the quantity, so two lines with quantities 3 and 1 show "2".
     */
    public void updateBasketBadge(CartHelper cartModel, final Menu menu) {
        BigDecimal amount = new BigDecimal(0);

        final MenuItem basketItem = menu.findItem(R.id.basket);
        View actionView = basketItem.getActionView();
        TextView totalValue = (TextView) actionView.findViewById(R.id.menu_basket_text);

        // If any line's price or quantity cannot be multiplied, the whole cart is cleared and the
        // loop stops; the badge then counts what the cart holds after clearing.
        for (CartHelper.ProductWithNumber product2 : cartModel.getItems()) {
            try {
                amount = amount.add(new BigDecimal(0)
                        .add(BigDecimal.valueOf(product2.getProduct().getPrice()))
                        .multiply(BigDecimal.valueOf(product2.getQuantity())));
            } catch (Exception e) {
                e.printStackTrace();
                cartModel.clearCart();
                break;
            }
        }

        PriceFormatter.format(amount);
        String formattedAmount = "" + cartModel.getItems().size();

        totalValue.setText(formattedAmount);
        // The custom action view swallows normal menu clicks, so its own click is routed back
        // through the menu to reach onOptionsItemSelected.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu.performIdentifierAction(basketItem.getItemId(), 0);
            }
        });
    }

    @Override
    public void hideMainContent() {
        // Shows the loading dialog with a fixed message.
        showMessage("Trwa pobieranie danych");
    }

    @Override
    public void showMessage(String message) {
        // Only one dialog exists at a time: while one is held, later calls are ignored and do not
        // change its message.
        if (progressDialog == null) {
            progressDialog = LoadingDialogFragment.newInstance(message);
            try {
                // show can throw once the activity state is saved; the dialog reference is still
                // kept, so later calls are ignored until showNavigation runs.
                progressDialog.show(getSupportFragmentManager(), "progressDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showNavigation() {
        // Dismisses the loading dialog and clears the reference, so the next showMessage creates a
        // new one.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog = null;
        }
    }

    @Override
    public FrameLayout getContentLayout() {
        return bottomHelpToolbar;
    }

    /**
     * A back press first closes an open drawer; otherwise the activity goes back with the
     * no-animation transition.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.none, R.anim.none);
        }
    }

    @Override
    public void showProductInHolder(Product product, RecyclerView.ViewHolder itemViewHolder, String shoppingListId) {
        Bitmap bitmap = null;
        ActivityOptionsCompat options = null;

        // Without a view holder the product screen opens without a shared-element transition or
        // preview bitmap.
        if (itemViewHolder != null) {
            ImageView sharedView;

            // Product banner and cart rows expose their image view; any other holder's root view
            // must itself be an ImageView.
            if (itemViewHolder instanceof ProductBannerAdapter.ProductViewHolder)
                sharedView = ((ProductBannerAdapter.ProductViewHolder) itemViewHolder).getProductView().getImageView();
            else if (itemViewHolder instanceof CartItemDetailsViewHolder)
                sharedView = ((CartItemDetailsViewHolder) itemViewHolder).getProductPic();
            else
                sharedView = (ImageView) itemViewHolder.itemView;

            BitmapDrawable bitmapDrawable = null;
            // The drawable is cast to BitmapDrawable, so the image must have been set from a
            // bitmap.
            if (sharedView != null && sharedView.getDrawable() != null)
                bitmapDrawable = (BitmapDrawable) sharedView.getDrawable();

            bitmap = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;

            // The name productImage has to match the shared element name used on the product
            // screen for the transition to connect.
            options = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(this, sharedView, "productImage");
        }

        ActivityCompat.startActivity(this,
                ProductActivity.createIntent(this, product, bitmap, shoppingListId),
                options != null ? options.toBundle() : null);
    }

    /**
     * With no delivery chosen yet the user is sent to pick one first; otherwise checkout opens
     * with CLEAR_TOP, so an existing checkout in the task is reused and the screens above it are
     * closed.
     */
    @Override
    public void openCart() {
        if (deliveryHelper.getDeliveryId() == DeliveryType.NONE.getId()) {
            openDeliveryChoice(true);
        } else {
            final Intent checkout = new Intent(this, CheckoutActivity.class);
            checkout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(checkout);
        }
    }

    @Override
    public void showProduct(Product product) {
        startActivity(ShoppingListActivity.createIntent(this, product));
    }

    /**
     * Closes the drawer and routes each drawer entry to the method named in its case; returning
     * true marks the entry as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawer(Gravity.LEFT);

        switch (item.getItemId()) {
            case R.id.menu_news:
                openSearch();
                break;

            case R.id.eshop_menu_home_page:
                openMenu();
                break;
            case R.id.menu_kategorie:
                hideLoading();
                break;
            case R.id.menu_favorite:
                openDelivery();
                break;
            case R.id.menu_delivery:
                openDeliveryChoice(true);
                break;
            case R.id.menu_promo:
                openOrders();
                break;
            case R.id.menu_artykuły:
                openContentList();
                break;
            case R.id.menu_znajdz_drogerie:
                setSearchEnabled(false);
                break;
            case R.id.menu_ustawienia:
                showEmptyState();
                break;
            case R.id.menu_help:
                openHelp();
                break;
        }
        return true;
    }

    public void openDelivery() {
        startActivity(DeliveryActivity.createIntent(getActivity(), true, null));
    }

    @Override
    public void openMenu() {
        final Intent checkout = new Intent(this, MenuActivity.class);
        checkout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(checkout);
    }

    /**
     * The instanceof guards here and below keep a screen from starting a second copy of itself.
     */
    @Override
    public void openSearch() {
        if (!(this instanceof NewsActivity))
            startActivity(new Intent(this, NewsActivity.class));
    }

    @Override
    public void openOrders() {
        if (!(this instanceof PromotionActivity))
            startActivity(new Intent(this, PromotionActivity.class));
    }

    @Override
    public void openProfile() {
    }

    public void openContentList() {
        startActivity(new Intent(this, ContentListActivity.class));
    }

    @Override
    public void hideLoading() {
        startActivity(new Intent(this, CategoryActivity.class));
    }

    /**
     * Starts the map for a result with request code 20, passing 1 when the flag is true and 0
     * otherwise.
     */
    @Override
    public void setSearchEnabled(boolean showSearchView) {
        startActivityForResult(MapActivity.createIntent(this, showSearchView ? 1 : 0), 20);
    }

    @Override
    public void showEmptyState() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    public void openDeliveryChoice(boolean useBottomSheet) {
        if (!(this instanceof DeliveryActivity))
            startActivity(DeliveryActivity.createIntent(getActivity(), useBottomSheet, null));
    }

    /**
     * Opens the delivery screen for a result with request code 1, passing the items and whether
     * the cart should follow.
     */
    @Override
    public void showCart(boolean showCartAfterClose, List<OrderCartItem> items) {
        if (!(this instanceof DeliveryActivity))
            startActivityForResult(DeliveryActivity.createIntent(
                    getActivity(),
                    showCartAfterClose,
                    items),
                    1);
    }

    /**
     * Hook for screens that must act before the repeat-shopping flow; the base does nothing.
     */
    public void openRepeatShopping() {
    }

    public void openCatalog() {
        startActivity(new Intent(this, CatalogActivity.class));
    }

    protected void lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * The adapter is created once per activity, but the listener is set again on each drawer
     * setup.
     */
    public void setupNavigationHeader(NavigationView navigationView) {
        if (navigationHeaderAdapter == null)
            navigationHeaderAdapter = new NavigationHeaderAdapter(navigationView, userSession, this);
        navigationHeaderAdapter.setNavigationListener(new NavigationHeaderAdapter.NavigationListener() {
            @Override
            public void onLoginClicked() {
                openLogin();
                drawerLayout.closeDrawer(Gravity.LEFT);
            }

            @Override
            public void onUserClicked() {
                openProfile2();
            }

            @Override
            public void onRegisterClicked() {
                startActivity(LoginRegisterActivity.newIntent(getContext(), 1, false));
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
    }

    public void openProfile2() {
        startActivity(ProfileActivity2.newIntent(getActivity(), 0));
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    public void openProfileOrders() {
        startActivity(ProfileActivity2.newIntent(getContext(), 1));
    }

    /**
     * Runs right before a profile screen closes itself; override to act on it.
     */
    public void prepareClose() {
    }

    public void openLogin() {
        startActivity(LoginRegisterActivity.newIntent(getContext(), 0, false));
    }

    /**
     * With fromLogin this screen finishes and two screens start in order, the menu under the
     * inbox, so back from the inbox goes to the menu; without it only the inbox opens.
     */
    @Override
    public void setToolbarVisible(boolean fromLogin) {
        List<Intent> intents = new ArrayList<>();

        Intent inbox = new Intent(getContext(), InboxActivity.class);
        if (fromLogin) {
            inbox.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            finish();

            Intent menu = new Intent(this, MenuActivity.class);
            menu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intents.add(menu);
        }
        intents.add(inbox);

        startActivities(intents.toArray(new Intent[intents.size()]));
    }

    @Override
    public void showPaymentTiles(PaymentTile.List paymentItems) {
        startActivity(PaymentTypeActivity.createIntent(getActivity(), paymentItems));
    }

    //POMOC
    public void openHelp() {
        startActivity(
                new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.shop.example/pomoc")));
    }

    public void openOrderDetailsHint() {
        startActivity(ProfileActivity2.newIntent(getContext(), 2));
    }

    @Override
    public void hideKeyboard() {
        startActivity(ScannerActivity.newIntent(getActivity(), 0));
    }

    /**
     * Hiding resets the coordinator to match-parent with zero margins, and showing again leaves
     * those params as they are; the bottom bar's visibility follows the flag.
     */
    @Override
    public void setFabVisible(boolean visible) {
        if (!visible) {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            coordinatorLayout.setLayoutParams(params);
        }

        findViewById(R.id.bottom_toolbat).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View getCoordinatorView() {
        return coordinatorLayout;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public View getView() {
        return appBarLayout;
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public DialogFragment getErrorDialog() {
        return fragmentHost;
    }

    @Override
    public void setErrorDialog(DialogFragment retry) {
        this.fragmentHost = retry;
    }

    @Override
    public void onFabClick(FloatingActionButton view) {

    }

    /**
     * Removes every child of the bottom toolbar; nothing in this class adds them back.
     */
    @Override
    public void showNoConnection() {
        bootomToolbar.removeAllViews();
    }

    @Override
    public void setRefreshing(boolean shipping) {
        startActivity(ShippingActivity.createIntent(getActivity(), shipping));
    }

    /**
     * Order details open for a result with request code 10, the same code used by
     * openLoginForResult.
     */
    @Override
    public void setItemSelected(int id, boolean forPay) {
        startActivityForResult(OrderDetailActivity.createIntent(this, id, forPay), 10);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing congratulations screen in the task, and this
     * screen then finishes.
     */
    public void openCongratulations() {
        final Intent intent = new Intent(getContext(), CongratulationsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivity(intent);
        finish();
    }

    public void updateCart() {
        appBroadcaster.sendUpdateCart();
    }

    /**
     * Reloads the logged-in user's profile and flags from the server.
     */
    public void refreshUserData() {
        startService(new Intent(this, LoginService.class));
    }

    public void openLoginForResult() {
        startActivityForResult(LoginRegisterActivity.newIntent(this, 0, true), 10);
    }

    @Override
    public void refreshList() {
        startActivity(new Intent(this, EmployeeActivity.class));
    }

    @Override
    public void showContent(Content content) {
        startActivity(SingleContentActivity.createIntent(getContext(), content));
    }

    /**
     * Also wired by the ViewBinder; each button's view id selects its action.
     */
    @OnClick({R.id.bootom_toolbar_button1, R.id.bootom_toolbar_button2, R.id.bootom_toolbar_button3})
    public void BootomToolbarClick(View v) {
        switch (v.getId()) {
            case R.id.bootom_toolbar_button1:
                openCrmOrCard();
                break;
            case R.id.bootom_toolbar_button2:
                openInboxFromBottomBar();
                break;
            case R.id.bootom_toolbar_button3:
                openCategoriesFromBottomBar();
                break;
        }
    }

    /**
     * CRM or Rossne users go to the card screen unless they are already on it; all other users go
     * through clearCart, which here opens the CRM screen.
     */
    public void openCrmOrCard() {
        if (userSession.isCrm() || userSession.isRossne()) {
            if (!(this instanceof CardActivity)) {
                startActivity(new Intent(this, CardActivity.class));
            }
        } else
            clearCart();
    }

    @Override
    public void clearCart() {
        startActivity(new Intent(this, CrmActivity.class));
    }

    /**
     * The bottom bar opens the inbox on its own, keeping this screen in the back stack.
     */
    public void openInboxFromBottomBar() {
        setToolbarVisible(false);
    }

    public void openCategoriesFromBottomBar() {
        hideLoading();
    }
}
