package pl.com.ralmetra.centauros4.ble.model;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

/**
 * The message for a shop's beacon: shown as a notification; id is handed on to the inbox and
 * to BleSignifyService.
 */
public class BledResult {
    private String id;
    private String title;
    private String message;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public static class ServerResponse extends BaseServerResponse<BledResult> {
    }
}
