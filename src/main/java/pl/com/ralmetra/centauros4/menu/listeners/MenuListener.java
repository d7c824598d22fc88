package pl.com.ralmetra.centauros4.menu.listeners;

import pl.com.ralmetra.centauros4.basic.host.BasicView;

/**
 * MenuActivity implements these callbacks as no-ops.
 */
public interface MenuListener extends BasicView {

    void onBackPressedFromMenu();

    /**
     * A menu section could not load its content.
     */
    void onLoadError();
}
