package pl.com.ralmetra.centauros4.shoppingList.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.u;
import android.support.v4.app.y;

import pl.com.ralmetra.centauros4.shoppingList.enums.ShoppingListStatus;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListListFragment;

public class ShoppingListPagerAdapter extends y {


    public ShoppingListPagerAdapter(u fm) {
        super(fm);
    }

    @Override
    public Fragment a(int position) {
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
    public int b() {
        return 2;
    }

    @Override
    public CharSequence c(int position) {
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
