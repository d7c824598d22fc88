package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.delivery.model.ShopInformation;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit mapping for shops. All three calls hit "/shops" and differ only in the query parameter.
 * Lookups by id or number still return the list response type.
 */
public interface ShopService {

    /**
     * Get list of all shops.
     * @return list of {@link pl.com.ralmetra.centauros4.delivery.model.ShopInformation} mapped to {@link pl.com.ralmetra.centauros4.delivery.model.ShopInformation.ListServerResponse}
     */
    @GET("/shops")
    Call<ShopInformation.ListServerResponse> getShops();

    /**
     * Get shop by id.
     * @param id shop id
     * @return chosen shop information mapped to {@link pl.com.ralmetra.centauros4.delivery.model.ShopInformation.ListServerResponse}
     */
    @GET("/shops")
    Call<ShopInformation.ListServerResponse> getShopById(@Query("id") int id);

    /**
     * Get shop by number.
     * @param shopNumber shop number
     * @return chosen shop information mapped to {@link pl.com.ralmetra.centauros4.delivery.model.ShopInformation.ListServerResponse}
     */
    @GET("/shops")
    Call<ShopInformation.ListServerResponse> getShopByNumber(@Query("number") int shopNumber);

}
