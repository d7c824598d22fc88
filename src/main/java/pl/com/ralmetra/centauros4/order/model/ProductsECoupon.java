/*
 * Serializable e-coupon data: number, promotion ids as a list and as a string, and a used flag.
 */
package pl.com.ralmetra.centauros4.order.model;

import java.util.List;

public class ProductsECoupon implements java.io.Serializable {

	String number;
	
	List<String> promotionsIds;
	String promotionsIdsAll;
	
	boolean isUsed;
	
}
