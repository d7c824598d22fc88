package pl.com.ralmetra.centauros4.basic.api;

import java.util.List;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.search.model.SearchResult;
import pl.com.ralmetra.centauros4.search.model.SearchSuggestedItem;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit mapping for search calls. The paths have no leading slash, so they resolve under the
 * base URL's path, unlike the "/"-rooted paths elsewhere. Retrofit percent-encodes the phrase as a
 * path segment, so a "/" in it stays within that segment. In searchProducts, Retrofit drops a null
 * String or List parameter from the request and sends one parameter per element of a non-null
 * list.
 */
public interface SearchService {

    /**
     * Get search suggestions for the entered phrase.
     * @param query any text of phrase
     * @return list of suggested search terms.
     */
    @GET("suggestions/{queryPhrase}")
    Call<BaseServerResponse.StringListBaseServerResponse> getSearchSuggestions(@Path("queryPhrase") String query);

    /**
     * Get suggested items for the entered phrase.
     * @param query any text of phrase
     * @param shopNumber shop number
     * @return list of suggested items.
     */
    @GET("suggestions/{queryPhrase}/items")
    Call<SearchSuggestedItem.ServerResponse> getSuggestedItems(@Path("queryPhrase") String query, @Query("shopNumber") int shopNumber);

    /**
     * Search for products.
     * @param query any text of phrase
     * @param rows number of rows to get
     * @param skip number of rows to skip
     * @param orderType sort type
     * @param site item type
     * @param category item kind
     * @param priceFrom minimum price
     * @param priceTo maximum price
     * @param categoryId category ID
     * @param status status list
     * @param brand brand list
     * @param ratingFrom rating
     * @param categoryCodePath category code path
     * @param shopNumber number of shop to search products
     * @return list of products found.
     */
    @GET("search")
    Call<SearchResult.ServerResponse> searchProducts(@Query("Query") String query, @Query("Rows") int rows,
                                                     @Query("Skip") int skip, @Query("Sort") int orderType, @Query("ItemType") String site,
                                                     @Query("ItemKind") String category, @Query("PriceFrom") String priceFrom, @Query("PriceTo") String priceTo,
                                                     @Query("CategoryId") int categoryId, @Query("ProductStatus") List<Integer> status,
                                                     @Query("ProductBrands") List<String> brand, @Query("FromAvgRating") double ratingFrom,
                                                     @Query("CategoryPath") String categoryCodePath, @Query("ShopNumber") int shopNumber);
}
