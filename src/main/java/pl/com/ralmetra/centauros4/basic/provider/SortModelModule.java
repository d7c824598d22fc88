/*
 * Creates the sort models for general, news and promotion lists. Every call builds a new instance
 * with its no-argument constructor, so callers sharing one model must share the returned object.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.news.model.NewsSortModel;
import pl.com.ralmetra.centauros4.promotion.model.PromotionSortModel;

public class SortModelModule {

    public SortModel provideSortModel() {
        return new SortModel();
    }

    public NewsSortModel provideNewsSortModel() {
        return new NewsSortModel();
    }

    public PromotionSortModel providePromotionSortModel() {
        return new PromotionSortModel();
    }
}
