package pl.com.ralmetra.centauros4.menu.listeners;

import pl.com.ralmetra.centauros4.basic.host.BasicView;

/**
 * MenuActivity implements this callback as a no-op.
 */
public interface MenuListener extends BasicView {

    void onBackPressedFromMenu();
}
