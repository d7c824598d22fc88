/*
 * A marker for a profile host view that adds nothing to BasicView.
 */
package pl.com.ralmetra.centauros4.profile.callbacks;

import pl.com.ralmetra.centauros4.basic.host.BasicView;

public interface ProfileListener extends BasicView {

}
