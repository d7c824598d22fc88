/*
 * Supplies two fixed pager pages: position 0 shows active lists and position 1 archived ones, each
 * as a ShoppingListListFragment built with 0 as its second argument. getCount returns 2, so only
 * positions 0 and 1 are asked for. The null fragment and empty title for other positions are never
 * reached.
 */
package pl.com.ralmetra.centauros4.shoppingList.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import pl.com.ralmetra.centauros4.shoppingList.enums.ShoppingListStatus;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListListFragment;

public class ShoppingListPagerAdapter extends FragmentPagerAdapter {


    public ShoppingListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position other than 0 or 1.
        ShoppingListListFragment fragment = null;
        switch (position) {
            case 0:
                fragment = ShoppingListListFragment.newInstance(ShoppingListStatus.ACTIVE, 0);
                break;
            case 1:
                fragment = ShoppingListListFragment.newInstance(ShoppingListStatus.ARCHIVED, 0);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Same default as getItem: positions outside 0 and 1 get an empty title.
        String title = "";
        switch (position) {
            case 0:
                title = "Aktualne listy";
                break;
            case 1:
                title = "Archiwalne";
                break;

        }
        return title;
    }
}
