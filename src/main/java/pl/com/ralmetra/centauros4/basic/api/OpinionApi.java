/*
 * Retrofit endpoints that fetch a product's opinions within a from-to window and vote an opinion
 * up; the vote is sent as a GET, not a POST.
 */
package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.product.model.Opinion;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OpinionApi {
    @GET("opinion/{opinionId}/voteUp")
    Call<BaseServerResponse> voteUp(@Path("opinionId") int opinionId);

    /**
     * Query names are sent exactly as written, capitals included, e.g.
     * ?UserId=7&From=0&To=10&ShowMoreOpinions=false&isHtml=true.
     */
    @GET("products/{productId}/opinions")
    Call<Opinion.ListServerResponse> getOpinions(@Path("productId") int productId,
                                                 @Query("UserId") int userId,
                                                 @Query("From") int from,
                                                 @Query("To") int to,
                                                 @Query("ShowMoreOpinions") boolean showMoreOpinions,
                                                 @Query("isHtml") boolean isHtml);
}
