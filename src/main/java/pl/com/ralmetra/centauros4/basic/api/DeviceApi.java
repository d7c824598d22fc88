/*
 * Retrofit endpoint registering a UserDevice by posting it as the JSON body; the reply uses the
 * raw BaseServerResponse type.
 */
package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.gcm.model.UserDevice;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceApi {
    @POST("addUserDevice")
    Call<BaseServerResponse> addUserDevice(@Body UserDevice device);
}
