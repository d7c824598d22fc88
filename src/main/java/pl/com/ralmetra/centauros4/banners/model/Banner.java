/*
 * Declares an empty banner type with no fields or behaviour.
 */
package pl.com.ralmetra.centauros4.banners.model;

public class Banner {
}
