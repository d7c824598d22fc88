/*
 * Host callbacks that the category fragments cast their activity to: go one level deeper, or
 * confirm a final choice.
 */
package pl.com.ralmetra.centauros4.category.listener;

import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.category.model.Category;

public interface CategoryListener extends BasicView {

    void openSubcategory(Category parent);

    void confirmCategory(final Category category);

}
