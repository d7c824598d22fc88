/*
 * User agreement tags with consecutive ids 204 to 211; each constant's Gson JSON name is its id as
 * a string, and getId() returns the same number as an int.
 */
package pl.com.ralmetra.centauros4.profile.enums;

import com.google.gson.annotations.SerializedName;

public enum UserAgreementTagId {
	@SerializedName("204")
	Newsletter(204),
	@SerializedName("205")
	NCrmTerms(205),
	@SerializedName("206")
	NCrmProfiling(206),
	@SerializedName("207")
	NCrmNewsletter(207),
	@SerializedName("208")
	RossneTerms(208),
	@SerializedName("209")
	RossneNewsletter(209),
	@SerializedName("210")
	RossneAdvisoryNewsletter(210),
	@SerializedName("211")
	PortalTerms(211);

	private int id;
	private UserAgreementTagId(int i) {
		id = i;
	}

	public int getId() {
		return id;
	}
}
