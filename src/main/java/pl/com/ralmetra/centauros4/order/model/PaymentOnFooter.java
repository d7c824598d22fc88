/*
 * Payment name and popup flag for the footer; isHasPopup returns hasPopup.
 */
package pl.com.ralmetra.centauros4.order.model;

public class PaymentOnFooter {

	String nameForDetails;
	
	boolean hasPopup;

	public boolean isHasPopup() {
		return hasPopup;
	}
	
	public String getNameForDetails() {
		return nameForDetails;
	}
}
