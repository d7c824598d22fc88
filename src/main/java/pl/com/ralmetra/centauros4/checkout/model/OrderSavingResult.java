/*
 * Read-only result of saving an order: the new order id, a success flag for each of two steps, and
 * a token. With no setters, the fields are filled only by code in this package or by whatever
 * populates them directly. ServerResponse wraps the result in the common response envelope.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

/**
 * Model of object containing result of order saving
 */
public class OrderSavingResult {
    int orderId;
    boolean isFirstStepOk;
    boolean isSecondStepOk;
    String token;

    public int getOrderId() {
        return orderId;
    }

    public boolean isFirstStepOk() {
        return isFirstStepOk;
    }

    public boolean isSecondStepOk() {
        return isSecondStepOk;
    }

    public String getToken() {
        return token;
    }


    public static class ServerResponse extends BaseServerResponse<OrderSavingResult> {
    }
}
