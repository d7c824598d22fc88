/*
 * Retrofit endpoint fetching mobile banners for a page; the leading slash resolves the path
 * against the base URL's host root.
 */
package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.banners.model.MobileBanner;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BannerApi {
    @GET("/bannerGroups/{pageId}/banners/mobile")
    Call<MobileBanner.ListServerResponse> getMobileBanners(@Path("pageId") int pageId);


}
