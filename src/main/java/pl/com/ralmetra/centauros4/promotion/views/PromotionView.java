/*
 * Host contract for the promotion screen: a BasicView that can also open the filter.
 */
package pl.com.ralmetra.centauros4.promotion.views;

import pl.com.ralmetra.centauros4.basic.host.BasicView;

public interface PromotionView extends BasicView{
    void showFilter();
}
