/*
 * Activity variant that uses the scrolling drawer layout. It supplies the layout ID and exposes
 * the fab menu and a single-slot top help container to the base class. Callers can also re-expand
 * the app bar or pin the toolbar in place.
 */
package pl.com.ralmetra.centauros4.basic;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuView;

public class ScrollBaseActivity extends RalmetraBaseActivity {
    @Bind(R.id.fab_menu)
    FabMenuView fabMenuView;
    @Bind(R.id.top_view_container)
    FrameLayout frameLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.bannerView)
    ViewPager bannerViewPager;

    @Override
    public FabMenuView getFabMenu() {
        // May return null, since fab_menu is bound as optional.
        return fabMenuView;
    }

    @Override
    public void addTopHelpView(View view) {
        // The container is optional in the layout; without it the view is dropped silently.
        if (frameLayout == null)
            return;
        // Any previous help view is removed first, so the container holds at most one.
        if (frameLayout.getChildCount() > 0)
            frameLayout.removeAllViews();
        frameLayout.addView(view);
    }

    @Override
    public void removeTopHelpView() {
        if (frameLayout != null)
            frameLayout.removeAllViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scroll_navigation_drawer;
    }

    /**
     * Expands the app bar again, for content that starts from its top.
     */
    public void resetScroll() {
        appBarLayout.setExpanded(true);
    }

    /**
     * With scrolling off the toolbar stays in place instead of leaving the screen while the content
     * scrolls.
     */
    public void setScrollEnabled(boolean enabled) {
        // The cast requires the toolbar to be a direct child of an AppBarLayout; otherwise it
        // throws ClassCastException.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // Flags of 0 turn scrolling off. SCROLL plus ENTER_ALWAYS lets the toolbar leave when
        // scrolling down and return on any scroll up.
        params.setScrollFlags(enabled ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS : 0);
        toolbar.setLayoutParams(params);
    }

    @Override
    public void showFragment(Fragment fragment, String tag, boolean addToStack) {
        super.showFragment(fragment, tag, addToStack);
    }
}
