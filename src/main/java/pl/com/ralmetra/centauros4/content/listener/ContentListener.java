/*
 * Adds no members to BasicView; list rows receive it as their click listener.
 */
package pl.com.ralmetra.centauros4.content.listener;

import pl.com.ralmetra.centauros4.basic.host.BasicView;

public interface ContentListener extends BasicView {
}
