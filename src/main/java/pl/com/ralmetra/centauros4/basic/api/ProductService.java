package pl.com.ralmetra.centauros4.basic.api;

import java.util.List;
import java.util.Map;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.catalog.model.ProductBrand;
import pl.com.ralmetra.centauros4.category.model.Category;
import pl.com.ralmetra.centauros4.product.model.Advice;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.product.model.ProductNutritional;
import pl.com.ralmetra.centauros4.product.model.ProductsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Interface mapping for products operations.
 *
 */
public interface ProductService {

    /**
     * Get product information.
     * @param shopNumber number of shop to get product from
     * @param productId product id
     * @return product mapped to {@link pl.com.ralmetra.centauros4.product.model.Product.ServerResponse}.
     */
    @GET("shops/{shopNumber}/products/{productId}")
    Call<Product.ServerResponse> getProduct(@Path("shopNumber") int shopNumber, @Path("productId") int productId);

    /**
     * Get similar products.
     * @param shopNumber shop number to get products from.
     * @param productId product id
     * @param count number of products to get.
     * @return list of similar products mapped to {@link pl.com.ralmetra.centauros4.product.model.Product.ListServerResponse}.
     */
    @GET("shops/{shopNumber}/products/{productId}/similar/{count}")
    Call<Product.ListServerResponse> getSimilarProducts(@Path("shopNumber") int shopNumber, @Path("productId") int productId, @Path("count")int count);

    /**
     * Get products.
     * @param sort id of sort mode.
     * @param count count of products to return.
     * @param skip number of records, that should be skipped. Used to load more.
     * @param categoryId category id
     * @param minPrice price from
     * @param maxPrice price to
     * @param brands list of brands, that products should contains
     * @param avg average rating of products
     * @param status list of statuses to fetch
     * @param shopNumber shop number to get products from
     * @return products mapped to {@link pl.com.ralmetra.centauros4.product.model.ProductsResponse.ServerResponse}.
     */
    @GET("/products")
    Call<ProductsResponse.ServerResponse> getProducts(@Query("Sort") int sort, @Query("Rows") int count, @Query("Skip") int skip, @Query("CategoryId") int categoryId,
                                                      @Query("PriceFrom") String minPrice, @Query("PriceTo") String maxPrice, @Query("Brand") List<String> brands,
                                                      @Query("FromAvgRating") double avg, @Query("Status") List<Integer> status, @Query("ShopNumber") int shopNumber);

    /**
     * Get products brands.
     * @param categoryId category id
     * @param status list of statuses to fetch
     * @param filter key-value list of filters that should be applied for brand list
     * @param query any query text of phrase
     * @param shopNumber shop number to product brands from
     * @param priceFrom price from
     * @param priceTo price to
     * @return list of {@link pl.com.ralmetra.centauros4.catalog.model.ProductBrand} mapped to {@link pl.com.ralmetra.centauros4.catalog.model.ProductBrand.ListServerResponse}
     */
    @GET("/products/brand")
    Call<ProductBrand.ListServerResponse> getProductBrands(@Query("CategoryId") int categoryId, @Query("Status") List<Integer> status,
                                                           @QueryMap Map<String, String> filter, @Query("Query") String query, @Query("ShopNumber") int shopNumber,
                                                           @Query("PriceFrom") String priceFrom, @Query("PriceTo") String priceTo);


    /**
     *
     * Get product category.
     * @param categoryId category id to get categories to
     * @param next whether categories of the next level should be fetched.
     * @return list of category mapped to {@link pl.com.ralmetra.centauros4.category.model.Category.ListServerResponse}
     */
    @GET("/products/category")
    Call<Category.ListServerResponse> getProductCategory(@Query("categoryId") int categoryId, @Query("next") boolean next);

    /**
     * Get product description.
     * @param id product id
     * @param hideSpecialProduct If true, description for special products will not be return.
     * @param isHtml If true, description is requested as HTML.
     * @return description wrapped to {@link pl.com.ralmetra.centauros4.basic.model.BaseServerResponse}
     */
    @GET("/products/{productId}/description")
    Call<BaseServerResponse<String>> getProductDescription(@Path("productId") int id, @Query("hideSpecialProduct") boolean hideSpecialProduct, @Query("isHtml") boolean isHtml);

    /**
     * Get product by EAN.
     * @param number EAN number.
     * @param shopNumber number of shop to get product from
     * @return product mapped to {@link pl.com.ralmetra.centauros4.product.model.Product.ServerResponse}.
     */
    @GET("shops/{shopNumber}/products/ean/{ean}")
    Call<Product.ServerResponse> getProductByEan(@Path("ean") String number, @Path("shopNumber") int shopNumber);


    /**
     * Get special character components present in product.
     * @param id product id
     * @return character components text wrapped to {@link pl.com.ralmetra.centauros4.basic.model.BaseServerResponse}
     */
    @GET("/products/{productId}/characterComponents")
    Call<BaseServerResponse<String>> getCharacterComponents(@Path("productId") int id);

    /**
     * Get preparation and use description text.
     * @param id product id
     * @return description text wrapped to {@link pl.com.ralmetra.centauros4.basic.model.BaseServerResponse}
     */
    @GET("/products/{productId}/preparationAndUse")
    Call<BaseServerResponse<String>> getPreparationAndUse(@Path("productId") int id);

    /**
     * Get number of products available in shop.
     * @param id product id
     * @param shopNumber shop number to get stock from
     * @return number of products in stock.
     */
    @GET("/products/{productId}/shops/{shopNumber}/stock")
    Call<BaseServerResponse.IntBaseServerResponse> getProductStock(@Path("productId") int id, @Path("shopNumber") int shopNumber);

    /**
     * Get safety warning text.
     * @param id product id
     * @return safety warning text wrapped to {@link pl.com.ralmetra.centauros4.basic.model.BaseServerResponse}
     */
    @GET("/products/{productId}/safetyWarning")
    Call<BaseServerResponse<String>> getSafetyWarning(@Path("productId") int id);

    /**
     * Get manufacturer address and distributor text.
     * @param id product id
     * @return manufacturer address and distributor text wrapped to {@link pl.com.ralmetra.centauros4.basic.model.BaseServerResponse}
     */
    @GET("/products/{productId}/addressManufacturerAndDistributor")
    Call<BaseServerResponse<String>> getAddressManufacturerAndDistributor(@Path("productId") int id);

    /**
     * Get special attributes of product.
     * @param id product id
     * @return special attributes mapped to list of {@link pl.com.ralmetra.centauros4.basic.model.BaseServerResponse.StringListBaseServerResponse}
     */
    @GET("products/{productId}/specialAttributes")
    Call<BaseServerResponse.StringListBaseServerResponse> getSpecialAttributes(@Path("productId") int id);

    /**
     * Get advices of product.
     * @param id product id
     * @return advices mapped to list of {@link pl.com.ralmetra.centauros4.product.model.Advice.ListServerResponse}
     */
    @GET("products/{productId}/advices")
    Call<Advice.ListServerResponse> getAdvices(@Path("productId") int id);

    /**
     * Get nutritional values of product.
     * @param id product id
     * @return list of nutritional values mapped to list of {@link pl.com.ralmetra.centauros4.product.model.ProductNutritional.ListServerResponse}
     */
    @GET("products/{productId}/nutritionalValues")
    Call<ProductNutritional.ListServerResponse> getNutritionalValues(@Path("productId") int id);

    /**
     * Get rich description of product.
     * @param id product id
     * @return rich content description wrapped to {@link pl.com.ralmetra.centauros4.basic.model.BaseServerResponse}
     */
    @GET("products/{productId}/richContent")
    Call<BaseServerResponse<String>> getRichContent(@Path("productId") int id);

}
