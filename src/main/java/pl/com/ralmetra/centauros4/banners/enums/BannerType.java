/*
 * Links each banner target to a pair of numbers, and looks a target up by pageId.
 */
package pl.com.ralmetra.centauros4.banners.enums;

public enum BannerType {
    AppSplash(1, 8),
    AppMenu(2, 1),
    AppNowosc(3, 3),
    AppPromo(4, 2),
    AppRossne(5, 5),
    AppSklep(6, 9),
    AppUrl(10, 10),
    AppUrl2(10, 11),
    AppCrm(13, 13),
    ;

    private final int id;
    private final int pageId;

    BannerType(int id, int pageId) {
        this.id = id;
        this.pageId = pageId;
    }

    /**
     * Overloads the built-in valueOf(String); it scans in declaration order and returns the first
     * pageId match, or null when none matches.
     */
    public static BannerType valueOf(int pageId) {
        for (BannerType bt : values()) {
            if (bt.getPageId() == pageId) {
                return bt;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public int getPageId() {
        return pageId;
    }
}
