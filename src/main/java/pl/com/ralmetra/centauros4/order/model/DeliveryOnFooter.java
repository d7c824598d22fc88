/*
 * Read-only holder for the delivery part of an order footer. It has no setters, so its fields are
 * filled from outside the class.
 */
package pl.com.ralmetra.centauros4.order.model;

public class DeliveryOnFooter {

	int typeId;
	String nameOnSummary;
	String infoHoursOfReceiving;
	String commentToCourier;
	
	public int getTypeId() {
		return typeId;
	}
	
	public String getNameOnSummary() {
		return nameOnSummary;
	}
	public String getInfoHoursOfReceiving() {
		return infoHoursOfReceiving;
	}
	public String getCommentToCourier() {
		return commentToCourier;
	}
	
}
