/*
 * Retrofit endpoints that post JSON bodies to two bled paths: one sends a message and returns a
 * result, the other returns a boolean inside the shared response wrapper.
 */
package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.ble.model.BledRequest;
import pl.com.ralmetra.centauros4.ble.model.BledResult;
import pl.com.ralmetra.centauros4.ble.model.SignifyRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BledApi {
    @POST("bled/message")
    Call<BledResult.ServerResponse> sendMessage(@Body BledRequest request);

    @POST("bled/signify")
    Call<BaseServerResponse<Boolean>> signify(@Body SignifyRequest id);
}
