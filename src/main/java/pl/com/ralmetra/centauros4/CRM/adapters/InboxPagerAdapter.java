/*
 * Supplies a two-page fragment pager: page 0 is a new InboxReccomendedFragment and page 1 a new
 * InboxRossneFragment, each with a fixed literal title.
 */
package pl.com.ralmetra.centauros4.CRM.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import pl.com.ralmetra.centauros4.CRM.fragments.InboxReccomendedFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.InboxRossneFragment;

public class InboxPagerAdapter extends FragmentPagerAdapter {

    public InboxPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new InboxReccomendedFragment();
            case 1:
                return new InboxRossneFragment();
        }

        // Reached only for positions other than 0 and 1, which a count of 2 keeps the pager from
        // requesting.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "REKOMENDACJE";
            case 1:
                return "ROSSNĘ";
        }

        // Any other position gets PagerAdapter's default title, which is null.
        return super.getPageTitle(position);
    }
}
