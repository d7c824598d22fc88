/*
 * Sex values with int ids, Undefined being -1; Gson uses the same number as the JSON name.
 */
package pl.com.ralmetra.centauros4.profile.enums;

import com.google.gson.annotations.SerializedName;

public enum Sex {
	@SerializedName("-1")
	Undefined(-1),
	@SerializedName("0")
	Male(0),
	@SerializedName("1")
	Female(1);

	private int id;
	Sex(int i) {
		id = i;
	}

	public int getId() {
		return id;
	}
}
