/*
 * Product status flags, each tied to a numeric status id that does not follow declaration order,
 * for example PROMOCJE has 2.
 */
package pl.com.ralmetra.centauros4.search.enums;

import java.util.ArrayList;

public enum StatusType {
    PROMOCJE(2), NOWOSCI(1), RALMETRA(3), ROSSNE(4), WYJATKOWY_PRODUKT(5), SUPEROFERTA(6);

    /**
     * A named, non-generic subclass, so a list of statuses can be referred to as one concrete
     * type.
     */
    public static class List extends ArrayList<StatusType> {}

    private int statusID;

    StatusType(int statusID) {
        this.statusID = statusID;
    }

    public int getStatusID() {
        return statusID;
    }
}
