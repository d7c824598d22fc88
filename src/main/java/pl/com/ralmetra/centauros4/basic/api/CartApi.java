/*
 * Retrofit endpoints that post the cart's items to the server for an order token and shop, one
 * returning item details and the other a discount result.
 */
package pl.com.ralmetra.centauros4.basic.api;

import java.util.List;

import pl.com.ralmetra.centauros4.checkout.model.CartItem;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros4.checkout.model.ResultDiscount;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CartApi {

    @POST("cart/{orderToken}/shop/{shopNumber}/products")
    Call<CartItemDetails.ListServerResponse> getCartProducts(@Path("orderToken") String orderToken, @Path("shopNumber") int shopNumber, @Body List<CartItem> cartItems);

    /**
     * Every argument but the body goes into the path, and Retrofit percent-encodes each value and
     * writes the boolean as true or false, so the caller need not escape dateTimeCmp.
     */
    @POST("cart/{orderToken}/shop/{shopNumber}/datetimecmp/{dateTimeCmp}/ecoupon/{isCheckedCoupon}/DELIVERY/{deliveryType}")
    Call<ResultDiscount.ServerResponse> getDiscount(@Path("orderToken") String orderToken, @Path("shopNumber") int shopNumber, @Path("dateTimeCmp") String dateTimeCmp,
                                                    @Path("isCheckedCoupon") boolean isCheckedCoupon, @Path("deliveryType") int deliveryType, @Body List<CartItem> cartItems);
}
