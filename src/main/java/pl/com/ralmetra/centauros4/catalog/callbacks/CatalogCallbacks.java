/*
 * Contract a host activity must fulfil for the catalog fragments, which cast their context to it
 * in onAttach; it adds list, sort, brand and count hooks on top of CategoryListener.
 */
package pl.com.ralmetra.centauros4.catalog.callbacks;

import pl.com.ralmetra.centauros4.basic.fragments.CoolsProductListFragment;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.category.listener.CategoryListener;

public interface CatalogCallbacks extends CategoryListener {


    CoolsProductListFragment getProductListFragment();

    void applySort(SortModel sortModel);

    void openBrandSelect(SortModel sortModel, String query);

    void openFullSort(SortModel sortModel);

    void updateProductCount(int productCount);

    void popFullSortFragment();
}
