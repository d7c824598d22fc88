package pl.com.ralmetra.centauros4.employee.model;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

/**
 * Holds the amount and date as preformatted strings, and the screen shows them unchanged.
 */
public class Piggybank {

	String formattedDate;
	String formattedAmount;

	public String getFormattedDate() {
		return formattedDate;
	}

	public String getFormattedAmount() {
		return formattedAmount;
	}

	static public class ServerResponse extends BaseServerResponse<Piggybank> {
	}

}
