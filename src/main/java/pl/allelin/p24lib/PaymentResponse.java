/*
 * Serializable result of a payment. Status code, token, timestamp, signature and attempt count can
 * only be written here. The PaymentStatus result drives isOk and getMessage.
 */
package pl.allelin.p24lib;

import java.io.Serializable;

public class PaymentResponse implements Serializable {
    private int statusCode;
    private String token;
    private long timestamp;
    private String signature;
    private int attempts;
    private PaymentStatus result;

    public void setStatusCode(int code) {
        this.statusCode = code;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setResult(PaymentStatus result) {
        this.result = result;
    }

    /**
     * Calling equals on the constant makes this return false, rather than throw, when no result
     * was set.
     */
    public boolean isOk() {
        return PaymentStatus.OK.equals(this.result);
    }

    public PaymentStatus getResult() {
        return this.result;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMessage() {
        // Returns an empty string when no result has been set.
        return this.result != null ? this.result.message : "";
    }
}
