/*
 * Supplies the three news pages, each a NewsSortProductFragment for a NewsType chosen by position,
 * and titles each page with a month name. getItem builds each fragment lazily and keeps it in
 * fragmentCache keyed by position, so a repeat request for the same position returns the same
 * instance. getPageTitle takes the month number for the position from months and looks it up in
 * the R.array.months string array, counting from 1.
 */
package pl.com.ralmetra.centauros4.news.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.HashMap;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.news.enums.NewsType;
import pl.com.ralmetra.centauros4.news.fragments.NewsSortProductFragment;

public class NewsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Month numbers by page position, for page titles only; each value is used as a 1-based index
     * into R.array.months.
     */
    int[] months;
    private final Context context;
    HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

    public NewsPagerAdapter(FragmentManager fm, Context context, int[] months) {
        super(fm);
        this.context = context;
        this.months = months;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment f;
        // A cached fragment is returned as is, so its NewsType is fixed at first creation.
        if (fragmentCache.containsKey(i)){
            f = fragmentCache.get(i);
        }else {
            NewsType type;
            // Position 0 is the previous month, 1 the current and 2 the upcoming one; any other
            // position falls back to IsNewAny.
            switch (i){
                case 0:
                    type = NewsType.IsNewPrevious;
                    break;
                case 1:
                    type = NewsType.IsNew;
                    break;
                case 2:
                    type = NewsType.IsNewSoon;
                    break;
                default:
                    type = NewsType.IsNewAny;
            }
            f = NewsSortProductFragment.newInstance(type);
            fragmentCache.put(i, f);
        }
        return f;
    }

    @Override
    public int getCount() {
        // Must match the three mapped positions in getItem(int) and the three entries in months.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        String[] months;
        String month = "";
        // Without a context the title stays empty.
        if (context != null){
            months = context.getResources().getStringArray(R.array.months);
            // A month of 0 or less leaves the title empty; for example a value of 3 selects the
            // entry at index 2.
            if (this.months[i] - 1 >= 0){
                month = months[this.months[i] - 1];
            }
        }
        return month;
    }
}
