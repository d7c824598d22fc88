package pl.com.ralmetra.centauros4.ble.model;

/**
 * Tells the server that the beacon message with this id was opened.
 */
public class SignifyRequest {
    String id;

    public SignifyRequest(String id) {
        this.id = id;
    }
}
