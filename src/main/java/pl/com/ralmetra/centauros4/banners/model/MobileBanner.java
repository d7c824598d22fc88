/*
 * Holds one banner's server data: photo and target addresses, a product id, and the target page id
 * that BannerView maps to a BannerType. It is Serializable, so BannerFragment can store it in a
 * Bundle. The nested classes name a banner list and its response wrappers as concrete types.
 */
package pl.com.ralmetra.centauros4.banners.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class MobileBanner implements Serializable {

    private int bannerId;

    private String backgroundPhotoUrl;
    private String backgroundTargetUrl;

    private int productId;
    private int targetPageId;
    private int showAfter;
    private String targetContentIds;

    public int getBannerId() {
        return bannerId;
    }

    public String getBackgroundPhotoUrl() {
        return backgroundPhotoUrl.startsWith("//") ? "http:" + backgroundPhotoUrl : backgroundPhotoUrl;
    }

    public String getBackgroundTargetUrl() {
        return backgroundTargetUrl;
    }

    public int getProductId() {
        return productId;
    }

    public int getTargetPageId() {
        return targetPageId;
    }

    public int getShowAfter() {
        return showAfter;
    }

    public String getTargetContentIds() {
        return targetContentIds;
    }

    @Override
    public String toString() {
        return "MobileBanner{" +
                "bannerId=" + bannerId +
                ", backgroundPhotoUrl='" + backgroundPhotoUrl + '\'' +
                ", backgroundTargetUrl='" + backgroundTargetUrl + '\'' +
                ", productId=" + productId +
                ", targetPageId=" + targetPageId +
                ", showAfter=" + showAfter +
                ", targetContentIds='" + targetContentIds + '\'' +
                '}';
    }

    public static class ServerResponse extends BaseServerResponse<MobileBanner> {
    }

    /**
     * Here List means the nested MobileBanner.List, not java.util.List.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    /**
     * A named subclass keeps the element type MobileBanner visible through reflection, where a
     * bare ArrayList<MobileBanner> would lose it.
     */
    public static class List extends ArrayList<MobileBanner> {
    }
}
