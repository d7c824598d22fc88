/*
 * Describes an order-history header: identifiers, status and payment texts, refunds, creation and
 * pay-by times, tracking entries, and flags for available actions and sections. Several values
 * come in two independent forms, raw and preformatted, or parsed and JSON. This class does not
 * derive one form from the other. ServerResponse wraps a single header in BaseServerResponse.
 */
package pl.com.ralmetra.centauros4.order.model;

import java.util.Date;
import java.util.List;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

@SuppressWarnings("unused")
public class OrderHistoryHeader {

	int orderID;
	String orderToken;
	String fotoOrderNumber;
	String statusName;
	String paymentStatus;
	String paymentDescription;
	/**
	 * JSON text of refund statuses, kept beside the parsed refunds list; neither one is computed
	 * from the other here.
	 */
	String refundsStatusListJSON;
	
	List<OrderHistoryRefund> refunds;
	
	/**
	 * createdOn holds the timestamp, while createdOnDate and createdOnTime carry ready-made
	 * display strings that are set separately.
	 */
	Date createdOn;
	String createdOnDate;
	String createdOnTime;
	
	Date payToDateTime;
	String formattedPayToDateTime;
	
	List<OrderHistoryTracking> tracking;
	
	int orderType;
	
	/**
	 * The getter name getuRLToOuterService matches this field's exact casing, so rename both
	 * together.
	 */
	String uRLToOuterService;
	
	/**
	 * The action availability flags default to false whenever they are not set.
	 */
	boolean isCancelEnabled;
	boolean isCancelEnabledNotForAdmin;
	boolean isPayEnabled;
	boolean isConfirmEnabled;
	boolean isChangePaymentTypeEnabled;
	boolean isAddingProductsEnabled;
	
	boolean isUserAdmin;
	boolean isOnlyForAdmin;
	
	String userInfo;
	
	/**
	 * Section visibility flags, which are false unless set.
	 */
	boolean showFooter;
	boolean showProductsAndSummary;

	public int getOrderID() {
		return orderID;
	}

	public String getOrderToken() {
		return orderToken;
	}

	public String getFotoOrderNumber() {
		return fotoOrderNumber;
	}

	public String getStatusName() {
		return statusName;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}
	
	public String getPaymentDescription() {
		return paymentDescription;
	}
	
	public String getRefundsStatusListJSON() {
		return refundsStatusListJSON;
	}
	
	public List<OrderHistoryRefund> getRefunds() {
		return refunds;
	}
	
	public Date getCreatedOn() {
		return createdOn;
	}

	public String getCreatedOnDate() {
		return createdOnDate;
	}

	public String getCreatedOnTime() {
		return createdOnTime;
	}

	public Date getPayToDateTime() {
		return payToDateTime;
	}

	public String getFormattedPayToDateTime() {
		return formattedPayToDateTime;
	}

	public List<OrderHistoryTracking> getTracking() {
		return tracking;
	}

	public int getOrderType() {
		return orderType;
	}

	public String getuRLToOuterService() {
		return uRLToOuterService;
	}

	public boolean isCancelEnabled() {
		return isCancelEnabled;
	}

	public boolean isCancelEnabledNotForAdmin() {
		return isCancelEnabledNotForAdmin;
	}

	public boolean isPayEnabled() {
		return isPayEnabled;
	}

	public boolean isConfirmEnabled() {
		return isConfirmEnabled;
	}
	
	public boolean isChangePaymentTypeEnabled() {
		return isChangePaymentTypeEnabled;
	}
	
	public boolean isAddingProductsEnabled() {
		return isAddingProductsEnabled;
	}	

	public boolean isUserAdmin() {
		return isUserAdmin;
	}

	public boolean isOnlyForAdmin() {
		return isOnlyForAdmin;
	}

	public String getUserInfo() {
		return userInfo;
	}

	public boolean isShowFooter() {
		return showFooter;
	}
	
	public boolean isShowProductsAndSummary() {
		return showProductsAndSummary;
	}

	/**
	 * Fixes BaseServerResponse's type argument to OrderHistoryHeader.
	 */
	public static class ServerResponse extends BaseServerResponse<OrderHistoryHeader> {}
	
}
