/*
 * Groups the data for an order footer: shipping, delivery type, target point, an hour window,
 * payment and bank, plus edit permission flags. The nested DeliveryOnFooter, FooterTargetPoint and
 * PaymentOnFooter objects are reached through getters. ServerResponse lets BaseServerResponse
 * carry one whole footer.
 */
package pl.com.ralmetra.centauros4.order.model;

import java.util.Date;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.checkout.model.Bank;
import pl.com.ralmetra.centauros4.shipping.model.OrderShipping;

@SuppressWarnings("unused")
public class OrderHistoryFooter {

	OrderShipping shipping;
	/**
	 * The getter is isShippingGroup(), not isIsShippingGroup(), so bean-style tools see this as a
	 * property named shippingGroup.
	 */
	boolean isShippingGroup;
	DeliveryOnFooter delivery;
	FooterTargetPoint targetPoint;
	String hourWindowDate;
	String hourWindowTimeFrom;
	String hourWindowTimeTo;
	/**
	 * The pay-by deadline is stored both as a Date and as a preformatted string. Nothing here
	 * keeps the two in step.
	 */
	Date hourWindowPayToDateTime;
	String hourWindowFPayToDateTime;
	PaymentOnFooter payment;
	Bank bank;
	boolean isEditEnabled;
	boolean isEditEnabledNotForAdmin;
	boolean isEditableHourWindow;
	boolean isOnlyForAdmin;
	
	
	public OrderShipping getShipping() {
		return shipping;
	}
	
	public boolean isShippingGroup() {
		return isShippingGroup;
	}
	
	public DeliveryOnFooter getDelivery() {
		return delivery;
	}
	
	public FooterTargetPoint getTargetPoint() {
		return targetPoint;
	}
	
	public String getHourWindowDate() {
		return hourWindowDate;
	}
	public String getHourWindowTimeFrom() {
		return hourWindowTimeFrom;
	}
	public String getHourWindowTimeTo() {
		return hourWindowTimeTo;
	}
	public Date getHourWindowPayToDateTime() {
		return hourWindowPayToDateTime;
	}
	public String getHourWindowFPayToDateTime() {
		return hourWindowFPayToDateTime;
	}
	public PaymentOnFooter getPayment() {
		return payment;
	}
	
	public Bank getBank() {
		return bank;
	}
	
	public boolean isEditEnabled() {
		return isEditEnabled;
	}
	
	public boolean isEditEnabledNotForAdmin() {
		return isEditEnabledNotForAdmin;
	}
	
	public boolean isEditableHourWindow() {
		return isEditableHourWindow;
	}
	
	public boolean isOnlyForAdmin() {
		return isOnlyForAdmin;
	}

	/**
	 * A concrete subclass whose superclass records OrderHistoryFooter as BaseServerResponse's type
	 * argument.
	 */
	public static class ServerResponse extends BaseServerResponse<OrderHistoryFooter> {}
	
}
