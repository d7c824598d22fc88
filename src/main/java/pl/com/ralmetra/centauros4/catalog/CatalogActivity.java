/*
 * Runs the catalog screen around an injected SortModel that holds its filter state. On creation it
 * applies a search intent, if there is one, in one of three ways: it sets the query, swaps in a
 * page as the category, or opens a picked product and finishes. It then shows a single
 * CatalogFragment. The catalog fragments call back through CatalogCallbacks to push the full sort,
 * brand and subcategory screens, and to pop back to the entry named fullSortFragment. Pressing
 * Back from an empty back stack clears the filters before the activity leaves.
 */
package pl.com.ralmetra.centauros4.catalog;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.ScrollBaseActivity;
import pl.com.ralmetra.centauros4.basic.fragments.CoolsProductListFragment;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.catalog.callbacks.CatalogCallbacks;
import pl.com.ralmetra.centauros4.catalog.fragments.BrandSelectFragment;
import pl.com.ralmetra.centauros4.catalog.fragments.CatalogFragment;
import pl.com.ralmetra.centauros4.catalog.fragments.FullSortFragment;
import pl.com.ralmetra.centauros4.catalog.fragments.ProductListFragment;
import pl.com.ralmetra.centauros4.category.fragments.CategorySelectFragment;
import pl.com.ralmetra.centauros4.category.listener.CategoryListener;
import pl.com.ralmetra.centauros4.category.model.Category;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.search.enums.ItemType;
import pl.com.ralmetra.centauros4.search.model.SearchItem;

public class CatalogActivity extends ScrollBaseActivity implements CatalogCallbacks, CategoryListener {

    SortModel sortModel;
    private FullSortFragment fullSortFragment;
    private CatalogFragment catalogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the following steps read sortModel.
        CentaurosApp.get(this).getAppComponent().inject(this);

        Intent intent = getIntent();
        // A category id of 0 means none is chosen, so the default title stays; a search below may
        // still replace the title.
        if (sortModel.getCategory().getId() != 0) setTitle(sortModel.getCategory().getName());
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            // Without a typed query, the chosen item arrives as JSON in EXTRA_DATA_KEY, and its
            // ItemType picks one of the three branches.
            if (query == null) {
                String stringExtra = intent.getStringExtra(SearchManager.EXTRA_DATA_KEY);
                SearchItem searchItem = new Gson().fromJson(stringExtra, SearchItem.class);
                ItemType itemType = ItemType.getByType(searchItem.getType());
                if (itemType == ItemType.TYPE_PRODUCT) {
                    Product product = Product.fromSearchItem(searchItem);
                    product.setId(searchItem.getId());
                    showProductInHolder(product, null, searchItem.getSmallPictureUrl());
                    finish();
                }
                // A page result drops all earlier filters and makes the page the only category in
                // the model.
                if (itemType == ItemType.TYPE_PAGE) {
                    sortModel.clear();
                    Category category = new Category();
                    category.setId(searchItem.getId());
                    category.setName(searchItem.getName());
                    sortModel.setCategory(category);
                }
                if (itemType == ItemType.TYPE_SUGGESTION) {
                    sortModel.setQuery(searchItem.getName());
                    setTitle(searchItem.getName());
                }
            } else {
                sortModel.setQuery(query);
                setTitle(query);
            }
        }
        initCatalogFragment();
        setFabVisible(false);
        showNoConnection();
    }

    @Override
    public void applySort(SortModel sortModel) {
        catalogFragment.setSortModel(sortModel);
    }

    @Override
    public void updateProductCount(int count) {
        catalogFragment.setProductCount(count);
    }

    @Override
    public CoolsProductListFragment getProductListFragment() {
        // Returns a new list fragment on each call; CatalogFragment asks for one only while it
        // holds none.
        return ProductListFragment.newInstance();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void initCatalogFragment() {
        // The fragment instance is created once and reused on later calls.
        if (catalogFragment == null) catalogFragment = new CatalogFragment();
        showFragment(catalogFragment, false);
    }

    @Override
    public void openFullSort(SortModel sortModel) {
        // Each call pushes a new sort screen under the back-stack name that confirmCategory and
        // popFullSortFragment return to.
        fullSortFragment = FullSortFragment.newInstance();
        showFragment(fullSortFragment, "fullSortFragment", true);
    }

    @Override
    public void openSubcategory(Category category) {
        showFragment(CategorySelectFragment.createSubcategoryFragment(category), true);
    }

    @Override
    public void confirmCategory(Category category) {
        // Flag 0 pops every entry above fullSortFragment but keeps that entry, so the user lands
        // back on the sort screen.
        getSupportFragmentManager().popBackStack("fullSortFragment",0);
    }

    @Override
    public void openBrandSelect(SortModel sortModel, String query) {
        showFragment(BrandSelectFragment.newInstance(query), true);
    }

    @Override
    public void popFullSortFragment() {
        getSupportFragmentManager().popBackStack("fullSortFragment",0);
    }

    @Override
    public void onBackPressed() {
        // With no fragments left on the stack, Back leaves the activity, so the filters are reset
        // first.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            sortModel.clear();
        }
        super.onBackPressed();
    }
}
