/*
 * Pages through a MobileBanner.List with one BannerFragment per banner. FragmentStatePagerAdapter
 * asks getItem for a fresh fragment when a page is needed and saves the state of pages it drops.
 */
package pl.com.ralmetra.centauros4.banners.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import pl.com.ralmetra.centauros4.banners.fragment.BannerFragment;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;

public class BannerPagerAdapter extends FragmentStatePagerAdapter {

    private final FragmentManager fragmentManager;
    private final MobileBanner.List banners;

    public BannerPagerAdapter(FragmentManager fm, MobileBanner.List banners) {
        super(fm);
        this.fragmentManager = fm;
        this.banners = banners;
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment on each call, so the fragment rebuilds its banner from its
        // arguments.
        return BannerFragment.newInstance(banners.get(position));
    }



    @Override
    public int getCount() {
        // A null list shows zero pages.
        return banners != null ? banners.size() : 0;
    }
}
