/*
 * An empty serializable class with no fields or methods.
 */
package pl.com.ralmetra.centauros4.checkout.model;

public class Contest implements java.io.Serializable {

}
