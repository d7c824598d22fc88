/*
 * Extends the basic host contract with banners, a removable top help view, a FAB menu,
 * main-content visibility and access to the content container.
 */
package pl.com.ralmetra.centauros4.basic.host;

import android.view.View;
import android.widget.FrameLayout;

import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuView;

public interface MainView extends BasicView {

    void showBanners(MobileBanner.List list);

    void addTopHelpView(View topHelpView);

    void removeTopHelpView();

    FabMenuView getFabMenu();

    void showMainContent();

    void hideMainContent();

    /**
     * Restated from BasicView with the same signature.
     */
    @Override
    void showNavigation();

    FrameLayout getContentLayout();
}
