/*
 * Contract for an item that reports its load state, shows itself and exposes its view.
 */
package pl.com.ralmetra.centauros4.basic.scroll;

import android.view.View;

public interface  VisibleItem {
    boolean isLoaded();
    void show();

    View getContentView();
}
