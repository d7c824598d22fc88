/*
 * Holds an order's weight and container figures, its e-coupon and promotions, and the money totals
 * for a history summary. The e-coupon and the promotions each come as JSON text and as a parsed
 * object, stored independently. No totals are computed here: getters return values exactly as set.
 * ServerResponse wraps one summary.
 */
package pl.com.ralmetra.centauros4.order.model;

import java.util.List;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.checkout.enums.BoxSizeType;
import pl.com.ralmetra.centauros4.checkout.model.Promotion;

@SuppressWarnings("unused")
public class OrderHistorySummary {

	/**
	 * weight and productsWeight are separate fields, and this class does not relate them.
	 */
	double weight;
	int containersCount;
	/**
	 * Container size as a checkout enum; it is null when never set.
	 */
	BoxSizeType containerType;

	double productsWeight;
	
	/**
	 * JSON form of the coupon, kept beside the parsed ProductsECoupon; the two are not
	 * synchronized here.
	 */
	String ecouponForProductsJSON;
	ProductsECoupon ecouponForProducts;

	List<Promotion> promotions;
	String promotionsJSON;

	/**
	 * Money values are doubles, so stored sums may carry binary rounding. sumOrder is stored as
	 * given, not recomputed from the other sums.
	 */
	double sumProductsWithDiscounts;
	double sumProductsWithoutDiscouns;
	double sumDeliveryAndPaymentWithDiscounts;
	double sumDeliveryByPackagesOrByOneOption;
	String nameDeliveryByPackagesOrByOneOption;
	double sumPayment;
	String namePayment;	
	double sumOrder;
	
	boolean isOnlyForAdmin;	
	boolean isRossne;
	
	public boolean isRossne() {
		return isRossne;
	}
	
	public String getEcouponForProductsJSON() {
		return ecouponForProductsJSON;
	}
	
	public ProductsECoupon getEcouponForProducts() {
		return ecouponForProducts;
	}
	
	public double getProductsWeight() {
		return productsWeight;
	}
	
	public int getContainersCount() {
		return containersCount;
	}
	
	public BoxSizeType getContainerType() {
		return containerType;
	}
	
	public double getWeight() {
		return weight;
	}

	public double getSumProductsWithoutDiscouns() {
		return sumProductsWithoutDiscouns;
	}

	public double getSumProductsWithDiscounts() {
		return sumProductsWithDiscounts;
	}
	
	public String getPromotionsJSON() {
		return promotionsJSON;
	}
	
	public List<Promotion> getPromotions() {
		return promotions;
	}

	public double getSumDeliveryAndPaymentWithDiscounts() {
		return sumDeliveryAndPaymentWithDiscounts;
	}

	public double getSumDeliveryByPackagesOrByOneOption() {
		return sumDeliveryByPackagesOrByOneOption;
	}

	public String getNameDeliveryByPackagesOrByOneOption() {
		return nameDeliveryByPackagesOrByOneOption;
	}

	public double getSumPayment() {
		return sumPayment;
	}

	public String getNamePayment() {
		return namePayment;
	}
	
	public double getSumOrder() {
		return sumOrder;
	}
	
	public boolean isOnlyForAdmin() {
		return isOnlyForAdmin;
	}
	
	
	/**
	 * Fixes BaseServerResponse's type argument to OrderHistorySummary.
	 */
	public static class ServerResponse extends BaseServerResponse<OrderHistorySummary> {}
	
}
