/*
 * Carries a loyalty member's two card strings, discount progress, favourite shop, status values,
 * linked User, kids and consent flags as plain data read through getters, with ServerResponse as
 * its typed server envelope.
 */
package pl.com.ralmetra.centauros4.CRM.model;

import java.io.Serializable;
import java.util.List;

import pl.com.ralmetra.centauros4.CRM.enums.ExtendStatus;
import pl.com.ralmetra.centauros4.CRM.enums.UserStatus;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.profile.model.User;

/**
 * The Rossne membership data of a user. Only the status has a setter; there are no range checks.
 * Serializable, because RossneProfile travels inside the Serializable UserLoyaltyProfile.
 */
public class UserRossne implements Serializable {

	String mainCard;
	String additionalCard;
	/**
	 * The counters are plain ints, so a value never assigned reads as 0 and cannot be told apart
	 * from a real 0.
	 */
	int currentDiscountPercentage;
	int newDiscountPercentage;
	int daysToNewDiscount;
	int visitsToNewDiscount;
	int favouriteShopId;
	UserStatus status;
	ExtendStatus extendStatus;
	/**
	 * Default Java serialization writes this field and kids, so the User and each Kid must be
	 * serializable at write time or a NotSerializableException is thrown.
	 */
	User user;
	List<Kid> kids;
	int maxKids;
	boolean areTermsAccepted;
	boolean subscribesToNewsletter;
	boolean subscribesToAdvisoryNewsletter;

	public String getMainCard() {
		return mainCard;
	}

	public String getAdditionalCard() {
		return additionalCard;
	}
	public int getCurrentDiscountPercentage() {
		return currentDiscountPercentage;
	}

	public int getNewDiscountPercentage() {
		return newDiscountPercentage;
	}

	public int getDaysToNewDiscount() {
		return daysToNewDiscount;
	}

	public int getVisitsToNewDiscount() {
		return visitsToNewDiscount;
	}

	public int getFavouriteShopId() {
		return favouriteShopId;
	}

	public UserStatus getStatus() {
		return status;
	}

	public void setStatus(UserStatus status) {
		this.status = status;
	}

	public ExtendStatus getExtendStatus() {
		return extendStatus;
	}

	public User getUser() {
		return user;
	}

	/**
	 * Hands out this list itself, so changes a caller makes to it change this object.
	 */
	public List<Kid> getKids() {
		return kids;
	}

	public int getMaxKids() {
		return maxKids;
	}

	public boolean isAreTermsAccepted() {
		return areTermsAccepted;
	}

	public boolean isSubscribesToNewsletter() {
		return subscribesToNewsletter;
	}
	public boolean isSubscribesToAdvisoryNewsletter() {
		return subscribesToAdvisoryNewsletter;
	}
	
	public static class ServerResponse extends BaseServerResponse<UserRossne> { } 
	
}
