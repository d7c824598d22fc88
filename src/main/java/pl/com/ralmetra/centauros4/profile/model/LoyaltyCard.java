/*
 * Read-only holder for one loyalty card: its number and type, the current discount, and the next
 * discount with the days and visits still needed to reach it. The fields are package-private and
 * have getters only.
 */
package pl.com.ralmetra.centauros4.profile.model;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.profile.enums.LoyaltyCardType;

public class LoyaltyCard {
    String number;
    LoyaltyCardType type;

    int currentDiscount;
    int newDiscount;
    int daysToNewDiscount;
    int visitsToNewDiscount;

    public String getNumber() {
        return number;
    }

    public LoyaltyCardType getType() {
        return type;
    }

    public int getCurrentDiscount() {
        return currentDiscount;
    }

    public int getNewDiscount() {
        return newDiscount;
    }

    public int getDaysToNewDiscount() {
        return daysToNewDiscount;
    }

    public int getVisitsToNewDiscount() {
        return visitsToNewDiscount;
    }

    /**
     * Typed server response whose payload is a LoyaltyCard.
     */
    public static class ServerResponse extends BaseServerResponse<LoyaltyCard> {

    }
}
