/*
 * Carries suggestions split into articles, products and product categories, each a SearchItem
 * list, and ServerResponse wraps it in BaseServerResponse.
 */
package pl.com.ralmetra.centauros4.search.model;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class SearchSuggestedItem {

    /**
     * The lists start empty, so the getters return a non-null list unless a field is replaced with
     * null.
     */
    List<SearchItem> articles = new ArrayList<>();
    List<SearchItem> products = new ArrayList<>();
    List<SearchItem> productCategories = new ArrayList<>();

    public List<SearchItem> getArticles() {
        return articles;
    }

    public List<SearchItem> getProducts() {
        return products;
    }

    public List<SearchItem> getProductCategories() {
        return productCategories;
    }

    public static class ServerResponse extends BaseServerResponse<SearchSuggestedItem> {

    }
}
