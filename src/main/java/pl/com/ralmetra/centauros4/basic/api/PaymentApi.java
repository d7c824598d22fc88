/*
 * Retrofit endpoints listing payment tiles and the banks for one payment type.
 */
package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.checkout.model.Bank;
import pl.com.ralmetra.centauros4.checkout.model.PaymentTile;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PaymentApi {
    /**
     * The parameter is named deliveryType, but it is sent as the orderType query parameter.
     */
    @GET("payments/available/tiles")
    Call<PaymentTile.ListServerResponse> getPaymentTiles(@Query("orderType") int deliveryType);

    @GET("payments/{typeId}/banks")
    Call<Bank.ListServerResponse> getBanks(@Path("typeId") int typeId);
}
