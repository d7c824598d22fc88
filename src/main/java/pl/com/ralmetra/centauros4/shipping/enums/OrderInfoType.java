/*
 * Four kinds of order information, with no data or behaviour attached.
 */
package pl.com.ralmetra.centauros4.shipping.enums;

public enum OrderInfoType {
    DELIVERY,
    ADDRESS,
    VAT,
    PAYMENT_METHOD,
}
