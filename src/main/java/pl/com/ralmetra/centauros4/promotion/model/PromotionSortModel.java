/*
 * Mutable holder pairing a category with a magazine sort order. The constructor starts it with an
 * empty Category and MagazineSort.NONE, so the getters return non-null values until a setter is
 * given null.
 */
package pl.com.ralmetra.centauros4.promotion.model;

import pl.com.ralmetra.centauros4.category.model.Category;
import pl.com.ralmetra.centauros4.promotion.enums.MagazineSort;

public class PromotionSortModel {
    Category category;
    MagazineSort sortType;

    public PromotionSortModel() {
        this.category = new Category();
        this.sortType = MagazineSort.NONE;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public MagazineSort getSortType() {
        return sortType;
    }

    public void setSortType(MagazineSort sortType) {
        this.sortType = sortType;
    }
}
