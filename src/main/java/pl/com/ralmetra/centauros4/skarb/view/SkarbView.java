/*
 * Interface that extends BasicView and adds no members of its own.
 */
package pl.com.ralmetra.centauros4.skarb.view;

import pl.com.ralmetra.centauros4.basic.host.BasicView;

public interface SkarbView extends BasicView {
}
