/*
 * Hosts the shopping-list screens in one of two modes, read from the launching intent. Without a
 * mode extra it shows the pager of lists. createIntent starts the selection mode and carries a
 * Product, which onCreate reads back and hands to the add-product fragment. openList, from
 * ShoppingListCallback, shows one list's products through showFragment with true as the second
 * argument, where the first screen passes false.
 */
package pl.com.ralmetra.centauros4.shoppingList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.com.ralmetra.centauros4.basic.ScrollBaseActivity;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.shoppingList.fragments.AddProductToListFragment;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListPagerFragment;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListProductFragment;
import pl.com.ralmetra.centauros4.shoppingList.listeners.ShoppingListCallback;
import pl.com.ralmetra.centauros4.shoppingList.model.ShoppingList;

public class ShoppingListActivity extends ScrollBaseActivity implements ShoppingListCallback {

    /**
     * Intent extra keys; createIntent writes them and onCreate reads them back.
     */
    public final static String EXTRA_MODE = "Mode";
    public final static String EXTRA_PRODUCT = "Product";

    public final static int MODE_VIEW_LIST = 0;
    public final static int MODE_SELECTION = 1;

    Product product;
    int mode;

    /**
     * Always selects MODE_SELECTION; the Product goes in as a Serializable extra, matching the
     * getSerializableExtra read in onCreate.
     */
    public static Intent createIntent(Context context, Product product) {
        Intent intent = new Intent(context, ShoppingListActivity.class);
        intent.putExtra(EXTRA_PRODUCT, product);
        intent.putExtra(EXTRA_MODE, MODE_SELECTION);
        return intent;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to MODE_VIEW_LIST when the intent has no mode extra.
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_VIEW_LIST);
        if (mode == MODE_SELECTION) {
            // In view-list mode product stays null.
            product = (Product) getIntent().getSerializableExtra(EXTRA_PRODUCT);
        }

        // Any mode value other than these two shows no fragment. A recreated screen keeps the
        // fragments it restores.
        if (savedInstanceState == null) {
            if (mode == MODE_VIEW_LIST) {
                showFragment(ShoppingListPagerFragment.newInstance(), false);
            } else if (mode == MODE_SELECTION) {
                showFragment(AddProductToListFragment.newInstance(product), false);
            }
        }
    }
    @Override
    public void openList(ShoppingList shoppingList) {
        showFragment(ShoppingListProductFragment.newInstance(shoppingList), true);
    }
}
