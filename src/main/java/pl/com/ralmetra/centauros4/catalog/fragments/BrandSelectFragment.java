/*
 * Lets the user pick brands for the catalog filter. Once its view exists, it requests the brands
 * matching the sortModel's category, status and price range, plus the query and shop id, then
 * marks those already in sortModel as selected and lists them. The search box narrows the shown
 * list by name, while selection flags stay on the shared ProductBrand objects. Clear unticks every
 * brand; save, from the button or the confirm menu item, copies the ticked brands into sortModel
 * and pops back to the full sort screen. While the fragment is started, a panel with clear and
 * save buttons sits in the host's content layout.
 */
package pl.com.ralmetra.centauros4.catalog.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import java.util.HashMap;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.util.DividerItemDecoration;
import pl.com.ralmetra.centauros4.catalog.adapters.BrandAdapter;
import pl.com.ralmetra.centauros4.catalog.callbacks.CatalogCallbacks;
import pl.com.ralmetra.centauros4.catalog.model.ProductBrand;

import retrofit2.Call;
import retrofit2.Response;

public class BrandSelectFragment extends FabMenuFragment implements View.OnClickListener {

    ProductService service;

    DeliveryHelper session;

    SortModel sortModel;

    String query;

    CatalogCallbacks callbacks;

    @Bind(R.id.brand_list)
    RecyclerView recyclerView;

    private BrandAdapter adapter;
    private ProductBrand.List brands;
    private View buttonPanel;

    /**
     * The query goes into the arguments bundle so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static BrandSelectFragment newInstance(String query) {
        BrandSelectFragment fragment = new BrandSelectFragment();
        Bundle args = new Bundle();
        args.putString("query", query);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // service, session and sortModel are not assigned anywhere in this class, and fetchBrands
        // needs all three.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        // getArguments() returns null unless the fragment was built through newInstance.
        query = getArguments().getString("query");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_select, container, false);
        ButterKnife.bind(this, view);
        // Each new view gets a new adapter, which showBrands then fills.
        adapter = new BrandAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        setHasOptionsMenu(true);
        return view;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The host's menu items are removed so that only the confirm action shows.
        menu.clear();
        inflater.inflate(R.menu.menu_confirm, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Confirm does the same as the save button.
        if (item.getItemId() == R.id.confirm)
            saveSelection();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetching only after the view exists means the adapter is ready when the response
        // arrives.
        fetchBrands();
    }

    private void fetchBrands() {
        // Only onSuccess is overridden, so failures are left to ApiResponseCallback's own
        // handling; the cast requires the activity to be a ResponseHost.
        service.getProductBrands(sortModel.getCategory().getId(), sortModel.getStatus(), new HashMap(), query, session.getShopId(), sortModel.getPriceFrom(), sortModel.getPriceTo()).enqueue(new ApiResponseCallback<ProductBrand.ListServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(ProductBrand.ListServerResponse body, Response<ProductBrand.ListServerResponse> response, Call<ProductBrand.ListServerResponse> call) {
                // This full list is what search, clear and save work on; the adapter only ever
                // holds a copy of it or of a subset.
                brands = body.getValue();
                showBrands(brands);
            }

        });
    }

    /**
     * Static, so any activity can be passed in; any exception is printed and otherwise ignored.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            View currentFocusedView = activity.getCurrentFocus();
            // currentFocusedView is null when nothing has focus; the exception is caught below
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showBrands(ProductBrand.List brands) {
        // Preselection runs only for the full fetched list, which is the same object as the field.
        // A filtered list is a new object, so the user's toggles survive filtering. contains
        // relies on ProductBrand's equals.
        for (ProductBrand brand : brands) {
            if (brands == this.brands && sortModel.getProductBrands().contains(brand))
                brand.setSelected(true);
        }
        // The adapter's own list is emptied and refilled rather than replaced, because getBrands
        // returns the list the adapter draws from.
        adapter.getBrands().clear();
        adapter.getBrands().addAll(brands);
        adapter.notifyDataSetChanged();
    }


    @OnTextChanged(R.id.brand_list_search)
    void onSearchChange(CharSequence s) {
        // Before the response arrives there is nothing to filter.
        if (brands == null) {
            return;
        }
        ProductBrand.List foundBrands = new ProductBrand.List();
        for (ProductBrand b : brands) {
            // Case-insensitive substring match: typing "ab" keeps a brand named "Cabo", and empty
            // text keeps every brand.
            if (b.getName().toUpperCase().contains(s.toString().toUpperCase())) {
                foundBrands.add(b);
            }
        }
        // foundBrands holds the same ProductBrand objects, so ticking a brand here also ticks it
        // in brands.
        showBrands(foundBrands);
    }


    /**
     * Puts the catalog's toolbar state back and hides the keyboard of the search box when the
     * picker goes away.
     */
    public void restoreToolbar() {
        callbacks.showNoConnection();
        callbacks.setFabVisible(false);
        hideKeyboard(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The clear and save buttons sit in the host's bottom container while the picker is shown.
        buttonPanel = LayoutInflater.from(getActivity()).inflate(R.layout.layout_accept_clear, null);
        buttonPanel.findViewById(R.id.button_clear).setOnClickListener(this);
        buttonPanel.findViewById(R.id.button_save).setOnClickListener(this);
        // A panel is added on every start and removed on every stop, so at most one is shown at a
        // time.
        host.getContentLayout().addView(buttonPanel);
    }

    @Override
    public void onStop() {
        host.getContentLayout().removeView(buttonPanel);
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the activity implements CatalogCallbacks.
        callbacks = (CatalogCallbacks) context;
    }

    @Override
    public void onDetach() {
        // Runs before callbacks is cleared, because restoreToolbar calls through it.
        restoreToolbar();
        callbacks = null;
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_clear:
                clearSelection();
                break;
            case R.id.button_save:
                saveSelection();
                break;
        }
    }

    private void clearSelection() {
        // Flags on the full list are cleared, including those of brands hidden by the search;
        // sortModel keeps its brands until save.
        if (brands == null) return;
        for (ProductBrand b : brands) {
            b.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void saveSelection() {
        if (brands != null) {
            // sortModel's brands are replaced by every ticked brand in the full list, hidden ones
            // included. If the fetch never succeeded, they stay as they were, and the screen still
            // closes.
            sortModel.getProductBrands().clear();
            for (ProductBrand b : brands) {
                if (b.isSelected()) sortModel.getProductBrands().add(b);
            }
        }
        callbacks.popFullSortFragment();
    }
}
