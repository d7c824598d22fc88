/*
 * Groups one search response: the main item list with its total count, plus separate suggestion
 * lists for products, articles and categories, all of SearchItem. ServerResponse wraps it in
 * BaseServerResponse.
 */
package pl.com.ralmetra.centauros4.search.model;

import java.util.List;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class SearchResult {

    /**
     * The lists have no initializer, so each getter returns null rather than an empty list until
     * the field is set. totalCount is 0 by default and is kept separately from items.size().
     */
    List<SearchItem> items;

    List<SearchItem> suggestedProducts;

    List<SearchItem> suggestedArticles;

    List<SearchItem> suggestedCategories;

    int totalCount;

    public List<SearchItem> getItems() {
        return items;
    }

    public List<SearchItem> getSuggestedArticles() {
        return suggestedArticles;
    }

    public List<SearchItem> getSuggestedProducts() {
        return suggestedProducts;
    }

    public List<SearchItem> getSuggestedCategories() {
        return suggestedCategories;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ServerResponse extends BaseServerResponse<SearchResult> {

    }

}
