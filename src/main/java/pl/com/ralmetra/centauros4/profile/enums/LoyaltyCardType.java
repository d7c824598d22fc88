/*
 * Loyalty card kinds, each with an int id matching its Gson-serialized string name.
 */
package pl.com.ralmetra.centauros4.profile.enums;

import com.google.gson.annotations.SerializedName;

public enum LoyaltyCardType {
	@SerializedName("0")
	Rossne(0),
	@SerializedName("1")
	NCrm(1);

	private int id;
	LoyaltyCardType(int i) {
		id  = i;
	}

	public int getId() {
		return id;
	}
}
