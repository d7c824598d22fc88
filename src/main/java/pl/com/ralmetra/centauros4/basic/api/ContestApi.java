/*
 * Retrofit endpoint returning the main contests, with the wanted count sent as the quantity query
 * parameter.
 */
package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.contest.model.ContestInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ContestApi {
    @GET("contests/main")
    Call<ContestInfo.ListServerResponse> getContests(@Query("quantity") int quantity);
}
