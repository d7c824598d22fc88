/*
 * Retrofit endpoint fetching P24Data for one order, identified by its numeric id in the path.
 */
package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.order.model.P24Data;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface P24Api {
    @GET("orders/{orderId}/p24Data")
    Call<P24Data.ServerResponse> getP24Data(@Path("orderId") int orderId);
}
