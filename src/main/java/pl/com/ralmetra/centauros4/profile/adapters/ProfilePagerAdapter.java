/*
 * Supplies the pages of the profile screen: a ProfileFragment at position 0 and the orders list at
 * position 1, each titled by getPageTitle. getItem holds every page as a FabMenuFragment, so any
 * fragment added here must extend that type. getCount returns 2, which limits the pager to
 * requesting those two positions.
 */
package pl.com.ralmetra.centauros4.profile.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.profile.fragments.OrdersListFragment;
import pl.com.ralmetra.centauros4.profile.fragments.ProfileFragment;

public class ProfilePagerAdapter extends FragmentPagerAdapter{

    public ProfilePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for positions the switch does not cover.
        FabMenuFragment fragment = null;
        switch (position){
            case 0: fragment = new ProfileFragment(); break;
            case 1: fragment = OrdersListFragment.newInstance(); break;
            case 2: fragment = OrdersListFragment.newInstance(); break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0: return "TWOJE DANE";
            case 1: return "ZAMÓWIENIA";
        }

        return null;
    }
}
