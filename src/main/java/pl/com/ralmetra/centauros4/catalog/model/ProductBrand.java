package pl.com.ralmetra.centauros4.catalog.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

/**
 * A brand of the brand filter with the number of matching products. Serializable because
 * SortModel keeps the chosen brands. Two brands are equal when their names are, so a freshly
 * fetched brand matches the one saved in SortModel.
 */
public class ProductBrand implements Serializable {

    private String name;
    private int count;
    /**
     * Set on the client only, when the user ticks the brand.
     */
    private boolean selected;

    public static class ListServerResponse extends BaseServerResponse<List> {

    }

    /**
     * Inside this file, List means this nested class, not java.util.List.
     */
    public static class List extends ArrayList<ProductBrand> {

    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductBrand)) return false;
        ProductBrand that = (ProductBrand) o;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
