/*
 * Hosts the category browser. On a fresh start it shows a root CategorySelectFragment with the tag
 * row and clears the shared sortModel. Each opened level gets a new subcategory fragment, and a
 * confirmed category is stored in sortModel before the catalog opens.
 */
package pl.com.ralmetra.centauros4.category;

import android.os.Bundle;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.category.fragments.CategorySelectFragment;
import pl.com.ralmetra.centauros4.category.listener.CategoryListener;
import pl.com.ralmetra.centauros4.category.model.Category;

public class CategoryActivity extends RalmetraBaseActivity implements CategoryListener {

    SortModel sortModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate; sortModel stays null until this line, so nothing
        // above may use it.
        CentaurosApp.get(this).getAppComponent().inject(this);

        // This is skipped on recreation, so the restored fragments are not covered by a second
        // root and sortModel is not cleared again.
        if (savedInstanceState == null) {
            showFragment(CategorySelectFragment.newInstance(new Category(), true), false);
            sortModel.clear();
        }
    }

    @Override
    public void openSubcategory(Category parentCategory) {
        showFragment(CategorySelectFragment.createSubcategoryFragment(parentCategory), true);
    }

    @Override
    public void confirmCategory(Category category) {
        // The category is stored before switching, so it is already in sortModel when the catalog
        // is shown.
        sortModel.setCategory(category);
        openCatalog();
    }

    @Override
    public void openRepeatShopping() {
        // finish is called first, so this activity is already finishing when the base class opens
        // repeat shopping.
        finish();
        super.openRepeatShopping();
    }
}
