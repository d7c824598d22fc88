package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.promotion.model.MagazinePage;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface mapping for promotion.
 *
 */
public interface PromotionService {

    /**
     *
     * Get random promotion products.
     * @param shopId shop id
     * @param count number of products to get
     * @return list of {@link pl.com.ralmetra.centauros4.product.model.Product} wrapped to {@link pl.com.ralmetra.centauros4.product.model.Product.ListServerResponse}
     */
    @GET("/shops/{shopId}/promotions/randomProducts/{count}")
    Call<Product.ListServerResponse> getRandomPromotionProducts(@Path("shopId") int shopId, @Path("count") int count);

    /**
     * Get promotion also products.
     * @param productId product id
     * @param shopNumber shop number
     * @param count count of products to get
     * @return list of {@link pl.com.ralmetra.centauros4.product.model.Product} wrapped to {@link pl.com.ralmetra.centauros4.product.model.Product.ListServerResponse}
     */
    @GET("/shops/{shopNumber}/products/{productId}/promotionAlso/{count}")
    Call<Product.ListServerResponse> getPromotionAlsoProducts(@Path("productId") int productId, @Path("shopNumber") int shopNumber, @Path("count") int count);

    /**
     * Get magazine pages.
     * @param count page size
     * @param skip page number
     * @param sort sorting parameter
     * @param categoryId category ID
     * @return list of {@link pl.com.ralmetra.centauros4.promotion.model.MagazinePage} wrapped to {@link pl.com.ralmetra.centauros4.promotion.model.MagazinePage.ServerResponse}
     */
    @GET("magazinePages")
    Call<MagazinePage.ServerResponse> getMagazinePages(@Query("PageSize") int count, @Query("PageNumber") int skip, @Query("Sort") int sort, @Query("CategoryId") int categoryId);
}
