/*
 * An empty class with no fields or methods.
 */
package pl.com.ralmetra.centauros4.delivery.model;

public class EditingRequest {
}
