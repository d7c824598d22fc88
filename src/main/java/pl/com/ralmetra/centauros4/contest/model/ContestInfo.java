package pl.com.ralmetra.centauros4.contest.model;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

/**
 * A contest shown on the menu; only its logo path is read, relative to the image base URL.
 */
public class ContestInfo {

    private String urlLogo;

    public String getUrlLogo() {
        return urlLogo;
    }

    public static class List extends ArrayList<ContestInfo> {
    }

    public static class ListServerResponse extends BaseServerResponse<List> {
    }
}
