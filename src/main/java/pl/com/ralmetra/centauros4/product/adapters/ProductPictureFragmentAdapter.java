/*
 * ViewPager adapter that builds one AdditionalPictureFragment per AdditionalPicture and reports
 * picture taps to an OnPictureSelectedListener. setPictures swaps the list that getCount and
 * getItem read, and getItem attaches a click listener to each fragment it creates.
 */
package pl.com.ralmetra.centauros4.product.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import pl.com.ralmetra.centauros4.basic.fragments.AdditionalPictureFragment;
import pl.com.ralmetra.centauros4.product.model.AdditionalPicture;

public class ProductPictureFragmentAdapter extends FragmentPagerAdapter {

    public interface OnPictureSelectedListener {
        void onPictureSelected(int position);
    }

    /**
     * Starts as an empty list, so getCount is 0 and no pages are built until setPictures is
     * called.
     */
    private AdditionalPicture.List pictures = new AdditionalPicture.List();
    private Context context = null;

    OnPictureSelectedListener listener;

    public void setListener(OnPictureSelectedListener listener) {
        this.listener = listener;
    }

    public ProductPictureFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * This only swaps the fields; no notification is sent from here.
     */
    public void setPictures(Context context, AdditionalPicture.List pictures) {
        this.pictures = pictures;
        this.context = context;


    }

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for that
     * position, so the listener is attached only to fragments created here.
     */
    @Override
    public Fragment getItem(final int position) {
        AdditionalPictureFragment additionalPictureFragment = AdditionalPictureFragment.newInstance(pictures.get(position), position);
        additionalPictureFragment.setListener(new AdditionalPictureFragment.PictureClickListener() {
            @Override
            public void onPictureClick(int clickedPosition) {
                // reports the page position this fragment was created for
                if (listener != null) {
                    listener.onPictureSelected(position);
                }
            }
        });

        return additionalPictureFragment;
    }


    @Override
    public int getCount() {
        return pictures.size();
    }

}
