/*
 * Holds one bank or payment option with an id, a name, a display name and opening hours, and is
 * Serializable, so all four fields are written when it is serialized. getIconResource turns the id
 * into a drawable resource for showing a logo. The nested response classes wrap either a single
 * Bank or a list of banks in BaseServerResponse.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class Bank implements Serializable {

    /**
     * -1 marks an id that was never set; it matches no case in getIconResource, so such a bank
     * yields 0.
     */
    private int id = -1;
    private String name;
    private String displaysName;
    private String openHours;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplaysName() {
        return displaysName;
    }

    public void setDisplaysName(String displaysName) {
        this.displaysName = displaysName;
    }

    public String getOpenHours() {
        return openHours;
    }

    public void setOpenHours(String openHours) {
        this.openHours = openHours;
    }

    @Override
    public String toString() {
        // Debug text only; a null string field prints as 'null' inside the quotes.
        return "Bank{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", displaysName='" + displaysName + '\'' +
                ", openHours='" + openHours + '\'' +
                '}';
    }

    /**
     * Looks up the drawable for the id through a switch; only the listed ids have a logo. Any
     * other id, including the unset -1, returns 0, which Android never assigns to a real resource,
     * so a caller must treat 0 as meaning no icon.
     */
    public int getIconResource() {

        switch (id) {
            case 154:
                return R.drawable.platnosc_blik_logo_platnosc;
            case 140:
                return R.drawable.platnosc_karta_logo_platnosc;
            case 121:
                return R.drawable.bank_121;
            case 110:
                return R.drawable.bank_110;
            case 112:
                return R.drawable.bank_112;
            case 135:
                return R.drawable.bank_135;
            case 33:
                return R.drawable.bank_33;
            case 153:
                return R.drawable.bank_153;
            case 45:
                return R.drawable.bank_45;
            case 27:
                return R.drawable.bank_27;
            case 65:
                return R.drawable.bank_65;
            case 141:
                return R.drawable.bank_141;
            case 20:
                return R.drawable.bank_20;
            case 85:
                return R.drawable.bank_85;
            case 158:
                return R.drawable.bank_158;
            case 94:
                return R.drawable.bank_94;
            case 113:
                return R.drawable.bank_113;
            case 146:
                return R.drawable.bank_146;
            case 31:
                return R.drawable.bank_31;
            case 48:
                return R.drawable.bank_48;
            case 143:
                return R.drawable.bank_143;
            case 88:
                return R.drawable.bank_88;
            case 25:
                return R.drawable.bank_25;
            case 81:
                return R.drawable.bank_81;
            case 131:
                return R.drawable.bank_131;
            case 144:
                return R.drawable.bank_144;
            case 102:
                return R.drawable.bank_102;
            case 35:
                return R.drawable.bank_35;
            case 119:
                return R.drawable.bank_119;
            case 26:
                return R.drawable.bank_26;
            // For example, id 999 matches no case, falls through to here and gives 0.
            default:
                return 0;
        }
    }

    public static class ServerResponse extends BaseServerResponse<Bank> {
    }

    /**
     * List here is the nested Bank.List declared below, not java.util.List, so the payload type is
     * a concrete ArrayList of Bank.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    /**
     * As a named subclass, it fixes Bank as the element type in its supertype, where reflection
     * can still read it despite erasure.
     */
    public static class List extends ArrayList<Bank> {
    }
}
