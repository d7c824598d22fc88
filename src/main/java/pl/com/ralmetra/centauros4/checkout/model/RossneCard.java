/*
 * Serializable card entry made of a numeric type and a card number, both package-private.
 */
package pl.com.ralmetra.centauros4.checkout.model;

public class RossneCard implements java.io.Serializable {
    int type;
    String number;
}
