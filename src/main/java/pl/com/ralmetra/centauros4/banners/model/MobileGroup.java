/*
 * Holds a group's id, name and pageId, read-only. The nested List and response wrappers follow the
 * same pattern as in MobileBanner.
 */
package pl.com.ralmetra.centauros4.banners.model;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class MobileGroup {
    private int id;
    private String name;
    private int pageId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPageId() {
        return pageId;
    }


    public static class ServerResponse extends BaseServerResponse<MobileGroup> {
    }

    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    public static class List extends ArrayList<MobileGroup> {
    }

}
