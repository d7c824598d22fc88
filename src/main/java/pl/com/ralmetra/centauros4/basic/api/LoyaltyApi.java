/*
 * Retrofit endpoints for loyalty data: offer counts, price offers per shop or per shop and module,
 * loyalty registration for a user, and content pages. Content lookups share the Content model and
 * return either one item or a list.
 */
package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.CRM.model.ActualOffersQuantity;
import pl.com.ralmetra.centauros4.CRM.model.Offers;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.content.model.Content;
import pl.com.ralmetra.centauros4.profile.model.UserLoyaltyProfile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoyaltyApi {
  @GET("loyalty/offers/quantity")
  Call<ActualOffersQuantity.ServerResponse> getOffersQuantity();

  @GET("loyalty/shops/{shopNumber}/priceOffers")
  Call<Offers.ServerResponse> getPriceOffers(@Path("shopNumber") int shopNumber);

  @GET("loyalty/shops/{shopNumber}/moduleId/{moduleId}//priceOffers")
  Call<Offers.ServerResponse> getModulePriceOffers(@Path("shopNumber") int shopNumber, @Path("moduleId") int moduleId);

  @POST("users/{userId}/registerLoyalties")
  Call<BaseServerResponse> registerLoyalties(@Path("userId") int userId, @Body UserLoyaltyProfile userLoyaltyProfile);

  @GET("loyalty/contents")
  Call<Content.ListServerResponse> getLoyaltyContents();

  /**
   * The Java parameter is named pageId, but it fills the contentId path segment.
   */
  @GET("contents/{contentId}")
  Call<Content.ServerResponse> getContent(@Path("contentId") int pageId);

  /**
   * The Java parameter is named categoryId, but it fills the page path segment.
   */
  @GET("contents/list/{page}")
  Call<Content.ListServerResponse> getContentPage(@Path("page") int categoryId);

}
