/*
 * Serializable holder for search filter state: a text query, a category, chosen brands, a price
 * range kept as strings, a minimum average rating, chosen statuses and a sort order. Callers fill
 * it through setters, and two helpers flatten the brand and status lists into plain values. clear
 * returns every field to its starting value.
 */
package pl.com.ralmetra.centauros4.basic.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.catalog.model.ProductBrand;
import pl.com.ralmetra.centauros4.category.model.Category;
import pl.com.ralmetra.centauros4.search.enums.SortType;
import pl.com.ralmetra.centauros4.search.enums.StatusType;

public class SortModel implements Serializable {

    String query;
    Category category;
    /**
     * Both lists start empty rather than null, so isStatus, getStatus, getBrands and clear work on
     * a new instance; a setter given null would break that.
     */
    ProductBrand.List productBrands = new ProductBrand.List();
    String priceFrom;
    String priceTo;
    double fromAvgRating;
    StatusType.List statusType = new StatusType.List();
    SortType sortType = SortType.DEFAULT;

    public Category getCategory() {
        // A missing category yields a fresh empty Category instead of null, so callers can read it
        // without a null check, but edits to that returned object are not kept.
        return category == null ? new Category() : category;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public ProductBrand.List getProductBrands() {
        return productBrands;
    }

    public void setProductBrands(ProductBrand.List productBrands) {
        this.productBrands = productBrands;
    }

    public String getPriceFrom() {
        return priceFrom;
    }

    public void setPriceFrom(String priceFrom) {
        this.priceFrom = priceFrom;
    }

    public String getPriceTo() {
        return priceTo;
    }

    public void setPriceTo(String priceTo) {
        this.priceTo = priceTo;
    }

    public double getFromAvgRating() {
        return fromAvgRating;
    }

    public void setFromAvgRating(double fromAvgRating) {
        this.fromAvgRating = fromAvgRating;
    }

    public StatusType.List getStatusType() {
        return statusType;
    }

    public void setStatusType(StatusType.List statusType) {
        this.statusType = statusType;
    }

    public SortType getSortType() {
        return sortType;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }

    public boolean isStatus(StatusType type) {
        return statusType.contains(type);
    }

    /**
     * Maps each chosen status to its id in list order, e.g. two selected statuses give a
     * two-element id list, and none gives an empty list.
     */
    public List<Integer> getStatus() {
        ArrayList<Integer> statusIds = new ArrayList<>();
        for (StatusType status : getStatusType()) {
            statusIds.add(status.getStatusID());
        }
        return statusIds;
    }


    /**
     * The two lists are emptied in place rather than replaced, so a list reference obtained
     * earlier from a getter is emptied too.
     */
    public void clear() {
        priceFrom = null;
        priceTo = null;
        fromAvgRating = 0;
        statusType.clear();
        productBrands.clear();
        category = null;
        sortType = SortType.DEFAULT;
        query = null;
    }

    @Override
    public String toString() {
        // Query and product brands are left out of this text.
        return "SortHelper{" +
                "priceFrom='" + priceFrom + '\'' +
                ", priceTo='" + priceTo + '\'' +
                ", fromAvgRating=" + fromAvgRating +
                ", statusType=" + statusType +
                ", sortType=" + sortType +
                ", category=" + category +
                '}';
    }

    /**
     * Collects brand names in list order, one entry per brand, duplicates included.
     */
    public List<String> getBrands() {
        ArrayList<String> brands = new ArrayList<>();
        for (ProductBrand b : getProductBrands()) {
            brands.add(b.getName());
        }
        return brands;
    }
}
