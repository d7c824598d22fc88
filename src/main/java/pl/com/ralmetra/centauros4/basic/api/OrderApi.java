/*
 * Retrofit endpoints covering an order's life: a user's paged history, the header, summary, footer
 * and products of one past order, saving checkout steps and the final order under an order token,
 * reading the last order's settings, and confirming or cancelling. The history detail calls and
 * confirm or cancel identify the order by user id, order id and order token together, while
 * checkout saving needs only the token.
 */
package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros4.checkout.model.LastOrder;
import pl.com.ralmetra.centauros4.checkout.model.OrderDetails;
import pl.com.ralmetra.centauros4.checkout.model.OrderSavingResult;
import pl.com.ralmetra.centauros4.order.model.OrderHistoryFooter;
import pl.com.ralmetra.centauros4.order.model.OrderHistoryHeader;
import pl.com.ralmetra.centauros4.order.model.OrderHistorySummary;
import pl.com.ralmetra.centauros4.profile.model.OrderHistory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderApi {

  /**
   * from and to are sent as query parameters, e.g. from=0&to=20, to pick which slice of the
   * history comes back.
   */
  @GET("users/{userId}/orders/history")
  Call<OrderHistory.ListServerResponse> getOrderHistory(@Path("userId") int userId, @Query("from") int from,
                                                        @Query("to") int to);

  /**
   * The order token is a path segment, so Retrofit percent-encodes any reserved characters it
   * holds.
   */
  @GET("users/{userId}/order/{orderId}/orderToken/{orderToken}/historyHeader")
  Call<OrderHistoryHeader.ServerResponse> getOrderHistoryHeader(@Path("userId") int userId, @Path("orderId") int orderId,
                                                                @Path("orderToken") String orderToken);

  @GET("users/{userId}/order/{orderId}/orderToken/{orderToken}/historySummary")
  Call<OrderHistorySummary.ServerResponse> getOrderHistorySummary(@Path("userId") int userId,
                                                                  @Path("orderId") int orderId,
                                                                  @Path("orderToken") String orderToken);

  @GET("users/{userId}/order/{orderId}/orderToken/{orderToken}/historyFooter")
  Call<OrderHistoryFooter.ServerResponse> getOrderHistoryFooter(@Path("userId") int userId, @Path("orderId") int orderId,
                                                                @Path("orderToken") String orderToken);

  @GET("users/{userId}/order/{orderId}/orderToken/{orderToken}/historyProducts")
  Call<CartItemDetails.ListServerResponse> getOrderHistoryProducts(@Path("userId") int userId,
                                                                   @Path("orderId") int orderId,
                                                                   @Path("orderToken") String orderToken);

  /**
   * This is a GET even though the path ends in save; browserOrSystem is a path segment and is
   * percent-encoded like the token.
   */
  @GET("order/{orderToken}/application/{appType}/system/{browserOrSystem}/save")
  Call<OrderSavingResult.ServerResponse> getOrderSavingResult(@Path("orderToken") String orderToken,
                                                              @Path("appType") int appType,
                                                              @Path("browserOrSystem") String browserOrSystem);

  /**
   * step1 and step2 post the same OrderDetails body under the token, and their paths differ only
   * in the step number.
   */
  @POST("order/{orderToken}/step1/save")
  Call<BaseServerResponse> saveStep1(@Path("orderToken") String orderToken, @Body OrderDetails orderDetails);

  @POST("order/{orderToken}/step2/save")
  Call<BaseServerResponse> saveStep2(@Path("orderToken") String orderToken, @Body OrderDetails orderDetails);

  /**
   * The three boolean flags go out as true or false query values, e.g.
   * ifDelivery=true&ifPayment=false&ifShipping=true, alongside deliveryId.
   */
  @GET("user/lastorder")
  Call<LastOrder.ServerResponse> getLastOrder(@Query("ifDelivery") boolean ifDelivery,
                                              @Query("ifPayment") boolean ifPayment,
                                              @Query("ifShipping") boolean ifShipping,
                                              @Query("deliveryId") int deliveryId);

  /**
   * confirmOrder and cancelOrder share one path shape that differs only in the last segment, and
   * both reply with the raw BaseServerResponse.
   */
  @POST("users/{userId}/order/{orderId}/orderToken/{orderToken}/confirm")
  Call<BaseServerResponse> confirmOrder(@Path("userId") int userId, @Path("orderId") int orderId,
          @Path("orderToken") String orderToken);

  @POST("users/{userId}/order/{orderId}/orderToken/{orderToken}/cancel")
  Call<BaseServerResponse> cancelOrder(@Path("userId") int userId, @Path("orderId") int orderId,
          @Path("orderToken") String orderToken);

}
