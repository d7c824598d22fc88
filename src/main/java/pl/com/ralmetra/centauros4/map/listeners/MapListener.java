/*
 * Marks a host as a map screen without adding anything to BasicView.
 */
package pl.com.ralmetra.centauros4.map.listeners;

import pl.com.ralmetra.centauros4.basic.host.BasicView;

public interface MapListener extends BasicView {
}
