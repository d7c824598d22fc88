/*
 * Retrofit endpoints for choosing delivery: they look up delivery options and details, check a zip
 * code, list pickup points by region and city, compute delivery tiles for the cart, and manage
 * courier time-slot bookings. The booking save and delete calls take the same
 * SavingUserBookingData body and both answer with a string wrapper, while getHoursTables reads
 * slots by area and session GUID.
 */
package pl.com.ralmetra.centauros4.basic.api;

import java.util.List;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.checkout.model.OrderCartItem;
import pl.com.ralmetra.centauros4.delivery.model.AvailableDelivery;
import pl.com.ralmetra.centauros4.delivery.model.CourierRalmetraTimeWindowTable;
import pl.com.ralmetra.centauros4.delivery.model.DeliveryTile;
import pl.com.ralmetra.centauros4.delivery.model.DeliveryTileDetails;
import pl.com.ralmetra.centauros4.delivery.model.SavingUserBookingData;
import pl.com.ralmetra.centauros4.delivery.model.Shop;
import pl.com.ralmetra.centauros4.delivery.model.ZipCodeCheckedResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeliveryApi {
    @GET("shops/drawShopNumber")
    Call<BaseServerResponse.IntBaseServerResponse> getDrawShopNumber();

    @GET("deliveries/available")
    Call<AvailableDelivery.ListServerResponse> getAvailableDeliveries(@Query("orderType") int orderType);

    @GET("deliveries/{typeId}/details")
    Call<DeliveryTileDetails.ServerResponse> getDeliveryDetails(@Path("typeId") int typeId, @Query("subTypeId") int subTypeId, @Query("orderType") int orderType);

    @GET("deliveries/{typeId}/checkZipCode/{zipCode}")
    Call<ZipCodeCheckedResult.ServerResponse> checkZipCode(@Path("typeId") int typeId, @Path("zipCode") String zipCode);

    /**
     * city is a path segment, so Retrofit percent-encodes spaces and other reserved characters in
     * it; allowAll goes out as a true or false query flag.
     */
    @GET("deliveries/pickup/regions/{regionId}/cities/{city}/shops")
    Call<Shop.ListServerResponse> getPickupShops(@Path("regionId") int regionId, @Path("city") String city, @Query("allowAll") boolean allowAll);

    @GET("deliveries/orlen/regions/{regionId}/cities/{city}/stations")
    Call<Shop.ListServerResponse> getOrlenStations(@Path("regionId") int regionId, @Path("city") String city, @Query("allowAll") boolean allowAll);

    /**
     * The cart items travel as the JSON body of a POST, the shop number fills the path and the
     * four selectors become query parameters.
     */
    @POST("deliveries/available/tiles/shop/{shopNumber}")
    Call<DeliveryTile.ListServerResponse> getDeliveryTiles(@Body List<OrderCartItem> cartItems, @Path("shopNumber") int shopNumber, @Query("segment") int segment, @Query("orderType") int orderType, @Query("deliveryTypeId") int deliveryTypeId, @Query("deliverySubTypeId") int deliverySubTypeId);

    @POST("deliveries/courierRalmetra/saveUserBooking")
    Call<BaseServerResponse.StringBaseServerResponse> saveUserBooking(@Body SavingUserBookingData savingUserBookingData);

    /**
     * The segment after deliveries is fixed in the path rather than a parameter, so only areaId
     * and the sessionGuid query vary.
     */
    @GET("deliveries/5/hoursTables/{areaId}")
    Call<BaseServerResponse<CourierRalmetraTimeWindowTable>> getHoursTables(@Path("areaId") int areaId, @Query("sessionGuid") String sessionGuid);

    @POST("deliveries/courierRalmetra/deleteUserBooking")
    Call<BaseServerResponse.StringBaseServerResponse> deleteUserBooking(@Body SavingUserBookingData savingUserBookingData);
}
