/*
 * Screen that hosts the promotions list and its filter. On first creation it shows a container
 * fragment. showFilter adds a filter fragment with the back-stack flag set, first sliding the
 * bottom content layout up if it sits exactly 400 pixels down.
 */
package pl.com.ralmetra.centauros4.promotion;

import android.os.Bundle;
import android.support.design.widget.NavigationView;

import pl.com.ralmetra.centauros4.basic.ScrollBaseActivity;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionContainerFragment;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionFilterFragment;
import pl.com.ralmetra.centauros4.promotion.views.PromotionView;

public class PromotionActivity extends ScrollBaseActivity implements PromotionView {

    private PromotionContainerFragment filterFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is created only when there is no saved state and no back stack. A
        // recreated activity therefore keeps its restored fragments instead of gaining a second
        // container.
        if (savedInstanceState == null && getFragmentManager().getBackStackEntryCount() == 0) {
            filterFragment = new PromotionContainerFragment();
            showFragment(filterFragment, "PromotionFragment", false);
        }
    }

    /**
     * Left empty, so a lost connection causes no change on this screen.
     */
    @Override
    public void showNoConnection() {
    }

    @Override
    public void showFilter() {
        // slide the bottom container back into view when it is pushed down
        if(getContentLayout().getTranslationY() == 400.0F){
            // Moving by -400 from 400 ends at 0, the resting position. Exact float equality means
            // a layout caught mid-animation, for example at 200, is not moved.
            getContentLayout().animate().translationYBy(-400.0F).setDuration(300).start();
        }
        showFragment(new PromotionFilterFragment(), true);
    }

    @Override
    public void setupNavigation(NavigationView navigationView) {
        super.setupNavigation(navigationView);
    }
}
