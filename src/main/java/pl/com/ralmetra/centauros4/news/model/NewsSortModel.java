/*
 * Mutable sort settings that pair a category with an order type; both start with defaults, an
 * empty Category and OrderType.BEST, so the getters return non-null unless a setter is given null.
 */
package pl.com.ralmetra.centauros4.news.model;

import pl.com.ralmetra.centauros4.category.model.Category;
import pl.com.ralmetra.centauros4.news.enums.OrderType;

public class NewsSortModel {

    Category category = new Category();
    OrderType sortType = OrderType.BEST;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public OrderType getSortType() {
        return sortType;
    }

    public void setSortType(OrderType sortType) {
        this.sortType = sortType;
    }
}
