/*
 * Read-only holder of three month numbers, previous, current and upcoming, with ServerResponse
 * giving BaseServerResponse a wrapper typed to this class.
 */
package pl.com.ralmetra.centauros4.news.model;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class NewsListHeaders {

    int previousMonth;
    int currentMonth;
    int soonMonth;

    public int getPreviousMonth() {
        return previousMonth;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public int getSoonMonth() {
        return soonMonth;
    }

    public class ServerResponse extends BaseServerResponse<NewsListHeaders> {
    }
}
