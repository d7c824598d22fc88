package pl.com.ralmetra.centauros4.search;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.ScrollBaseActivity;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.catalog.CatalogActivity;
import pl.com.ralmetra.centauros4.category.model.Category;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.search.callbacks.SearchResultListener;
import pl.com.ralmetra.centauros4.search.fragments.SearchSuggestionFragment;
import pl.com.ralmetra.centauros4.search.model.SearchItem;

/**
 * Hosts the search screen. It receives result callbacks from its fragments and routes a picked
 * category to the product list through the injected sort model.
 */
public class SearchActivity extends ScrollBaseActivity implements SearchResultListener {
    SortModel sortModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any callback reads sortModel.
        CentaurosApp.get(this).getAppComponent().inject(this);

        // Runs only on first creation. After a restore the fragment manager already holds the
        // suggestion fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null)
            showFragment(SearchSuggestionFragment.newInstance(), "SearchSuggestionFragment", false);
        setScrollEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean b = super.onCreateOptionsMenu(menu);
        // Removes every item the superclass inflated but keeps its return value, so the menu is
        // still shown, just empty.
        menu.clear();
        return b;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onQuerySubmitted(String query) {
        // A typed query goes to the catalog as the toolbar search sends it.
        startActivity(new Intent(this, CatalogActivity.class).setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
    }

    @Override
    public void onCategorySelected(SearchItem item) {
        // Builds a minimal Category from the item's name and id only. It is placed on sortModel
        // before openCatalog is called.
        Category category = new Category();
        category.setName(item.getName());
        category.setId(item.getId());
        sortModel.setCategory(category);
        openCatalog();
    }

    @Override
    public void onItemClicked(SearchItem item, RecyclerView.ViewHolder holder) {
        // The row is no picture view, so the product opens without the shared-element transition.
        showProductInHolder(Product.fromSearchItem(item), null, item.getSmallPictureUrl());
    }

    /**
     * The search field here is SearchSuggestionFragment's, which lists the results itself; the
     * toolbar's suggestion handling is not put on it.
     */
    @Override
    public void setupSearchView(SearchManager searchManager, SearchView searchView) {
    }

    @Override
    public void showSuggestions() {
        showFragment(SearchSuggestionFragment.newInstance(), true);

    }

}
