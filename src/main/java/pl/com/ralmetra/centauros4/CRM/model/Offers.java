/*
 * Pairs a total saving with its products; defaults of 0 and an empty list keep the getters
 * non-null until the fields are reassigned.
 */
package pl.com.ralmetra.centauros4.CRM.model;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class Offers {

	double totalSaving = 0;
	ProductWithModuleId.List products = new ProductWithModuleId.List();
	
	public double getTotalSaving() {
		return totalSaving;
	}
	
	public ProductWithModuleId.List getProductWithModuleId() {
		return products;
	}
	
	public static class ServerResponse extends BaseServerResponse<Offers> { } 
	

}
