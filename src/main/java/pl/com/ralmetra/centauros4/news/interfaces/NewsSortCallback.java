/*
 * Host callback adding refresh to BasicView; NewsSortProductFragment calls it from showFilter.
 */
package pl.com.ralmetra.centauros4.news.interfaces;

import pl.com.ralmetra.centauros4.basic.host.BasicView;

public interface NewsSortCallback extends BasicView {
    void refresh();
}
