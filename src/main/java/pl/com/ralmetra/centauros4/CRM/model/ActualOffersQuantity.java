/*
 * Holds an offer quantity with a campaign id, read only through getters, and ServerResponse types
 * the shared BaseServerResponse envelope for it.
 */
package pl.com.ralmetra.centauros4.CRM.model;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class ActualOffersQuantity {


	int quantity;
 	int campaignId;

 	public int getQuantity() {
		return quantity;
	}
 	
 	public int getCampaignId() {
		return campaignId;
	}
 	
 	public class ServerResponse extends BaseServerResponse<ActualOffersQuantity> { }
}
