/*
 * Retrofit endpoints for product news: list headers, a random sample of products, and paged lists
 * of previous, current and upcoming news per shop. Every path starts with a slash, so Retrofit
 * resolves it against the base URL's host and drops any path the base URL carries. The three paged
 * calls take the same shop, page, sort and category arguments and differ only in their path
 * segment.
 */
package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.news.model.NewsListHeaders;
import pl.com.ralmetra.centauros4.news.model.NewsProductList;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsApi {

    @GET("/newsListHeaders")
    Call<NewsListHeaders.ServerResponse> getNewsListHeaders();

    /* random prodcut list */

    @GET("/news/random")
    Call<Product.ListServerResponse> getRandomNews(@Query("quantity") int quantity, @Query("shopNumber") int shopNumber);

    /* news list requests */

    @GET("/news/previous/shop/{shopNumber}")
    Call<NewsProductList.ServerResponse> getPreviousNews(@Path("shopNumber") int shopNumber,
                                                         @Query("pageNumber") int pageNumber,
                                                         @Query("sortColumn") String sourtColumn,
                                                         @Query("sortDir") String sortDir,
                                                         @Query("categoryId") int categoryId);

    /**
     * Takes the same query set as getPreviousNews, so a caller can switch between the previous,
     * current and soon lists by changing only which method it calls.
     */
    @GET("/news/current/shop/{shopNumber}")
    Call<NewsProductList.ServerResponse> getCurrentNews(@Path("shopNumber") int shopNumber,
                                                        @Query("pageNumber") int pageNumber,
                                                        @Query("sortColumn") String sortColumn,
                                                        @Query("sortDir") String sortDir,
                                                        @Query("categoryId") int categoryId);

    @GET("/news/soon/shop/{shopNumber}")
    Call<NewsProductList.ServerResponse> getSoonNews(@Path("shopNumber") int shopNumber,
                                                     @Query("pageNumber") int pageNumber,
                                                     @Query("sortColumn") String sortColumn,
                                                     @Query("sortDir") String sortDir,
                                                     @Query("categoryId") int categoryId);

}
