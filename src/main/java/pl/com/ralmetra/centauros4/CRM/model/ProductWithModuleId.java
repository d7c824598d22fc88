/*
 * Pairs a Product with an integer module id; the nested List names a concrete ArrayList of these
 * pairs for use as a field type.
 */
package pl.com.ralmetra.centauros4.CRM.model;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.product.model.Product;

public class ProductWithModuleId {

	Product product;
	int moduleId;
	
	public Product getProduct() {
		return product;
	}
	
	public int getModuleId() {
		return moduleId;
	}
	
	public static class List extends ArrayList<ProductWithModuleId> { }
	
}
