/*
 * Element of OrderHistoryHeader's refunds list; the fields have no accessors.
 */
package pl.com.ralmetra.centauros4.order.model;

public class OrderHistoryRefund {

	String status;
	String statusName;
	String description;
	String dateAdd;
	double refundPrice;
	String dateEnd;

}
