/*
 * Two-page pager. Page 0 lists INVOICE_COMPANY fields under the title "FIRMA", and page 1 lists
 * INVOICE_PERSON fields under "OSOBA FIZYCZNA". getItem builds a new fragment each time it is
 * called.
 */
package pl.com.ralmetra.centauros4.shipping.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import pl.com.ralmetra.centauros4.shipping.enums.GroupType;
import pl.com.ralmetra.centauros4.shipping.fragments.ShippingListFragment;

public class ShippingPagerAdapter extends FragmentPagerAdapter {


    public ShippingPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int pos) {
        // Any position other than 0 gives INVOICE_PERSON, which matches the titles in
        // getPageTitle.
        return ShippingListFragment.newInstance(pos == 0 ? GroupType.INVOICE_COMPANY : GroupType.INVOICE_PERSON);
    }

    @Override
    public int getCount() {
        // Two pages, at positions 0 and 1, whose titles come from getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(final int pos) {
        return pos == 0 ? "FIRMA" : "OSOBA FIZYCZNA";
    }
}
