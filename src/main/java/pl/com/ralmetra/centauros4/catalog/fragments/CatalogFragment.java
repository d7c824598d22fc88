/*
 * Shows the catalog header, with a filter label, a list or grid toggle and the product count,
 * above a product list held as a child fragment. The list comes from the host activity through
 * CatalogCallbacks and is kept for the fragment's lifetime, so each new view reuses it. The
 * activity pushes in the product count and the sort model, and a tap on the filter label asks it
 * to open the full sort screen.
 */
package pl.com.ralmetra.centauros4.catalog.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.fragments.CoolsProductListFragment;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.catalog.callbacks.CatalogCallbacks;

public class CatalogFragment extends FabMenuFragment {

    @Bind(R.id.catalog_filter)
    TextView sortTextView;
    @Bind(R.id.catalog_list)
    ImageView listImageView;
    @Bind(R.id.catalog_grid)
    ImageView gridImageView;
    @Bind(R.id.catalog_product_number)
    TextView productNumberTextView;

    private CoolsProductListFragment productList;

    SortModel sortModel;


    CatalogCallbacks callbacks;
    private int productCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catalog, container, false);
        ButterKnife.bind(this, view);
        // The list fragment survives view re-creation, so it is fetched and added to the child
        // container only once; adding it again would stack a second copy.
        if (productList == null) {
            productList = callbacks.getProductListFragment();
            addProductList();
        }
        // The new text view shows the last count stored by setProductCount.
        setProductCount(productCount);
        updateViewToggle(productList.getColumns());
        return view;
    }

    private void addProductList() {
        getChildFragmentManager().beginTransaction().add(R.id.child_fragment_container, productList).commit();
    }

    @OnClick(R.id.catalog_filter)
    void onClickFilter() {
        callbacks.openFullSort(sortModel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callbacks = (CatalogCallbacks) context;
    }

    @Override
    public void onDetach() {
        callbacks = null;
        super.onDetach();
    }

    @OnClick({R.id.catalog_list, R.id.catalog_grid})
    void onGridListClick(View v) {
        switch (v.getId()) {
            case R.id.catalog_grid:
                // Grid mode shows two columns and list mode one.
                productList.setColumns(2);
                break;
            case R.id.catalog_list:
                productList.setColumns(1);
                break;
        }
        updateViewToggle(productList.getColumns());
    }

    void updateViewToggle(int columns) {
        // Only the icon for the other mode shows: in grid mode the list icon is visible, so a tap
        // switches back. Any other column count leaves both icons as they are.
        if (columns == 2) {
            listImageView.setVisibility(View.VISIBLE);
            gridImageView.setVisibility(View.GONE);
        } else if (columns == 1) {
            listImageView.setVisibility(View.GONE);
            gridImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setSortModel(SortModel sortModel) {
        this.sortModel = sortModel;
        // The list's current data is cleared whenever the model changes; productList must already
        // exist, which onCreateView ensures.
        productList.clearData(true);
    }

    /**
     * The count is kept so that onCreateView can show it again on a new view.
     */
    public void setProductCount(int productCount) {
        this.productCount = productCount;
        // Picks the noun form: 1 gives "1 produkt", a last digit of 2 to 4 (except 12 to 14) gives
        // e.g. "22 produkty", and every other value gives e.g. "0 produktów" or "12 produktów".
        String text = "%s produkt\u00f3w";
        if (productCount == 1)
            text = "%s produkt";
        // For example, 104 gives "104 produkty" and 112 gives "112 produktów".
        if (productCount % 10 >= 2 && productCount % 10 <= 4 && (productCount % 100 < 12 || productCount % 100 > 14))
            text = "%s produkty";

        productNumberTextView.setText(String.format(text, productCount));
    }
}
