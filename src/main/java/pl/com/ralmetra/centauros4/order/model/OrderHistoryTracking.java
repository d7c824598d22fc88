/*
 * A tracking number and its link; OrderHistoryHeader holds a list of these.
 */
package pl.com.ralmetra.centauros4.order.model;

public class OrderHistoryTracking {

	String trackingNumber;
	
	String linkToTracking;

	public String getLinkToTracking() {
		return linkToTracking;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

}
