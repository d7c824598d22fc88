/*
 * Enumerates the field groups of the shipping form, each with a group id and an invoice id (-1
 * where there is none), and looks constants up by either number. NONE has no serialized name, so
 * Gson uses its constant name for it.
 */
package pl.com.ralmetra.centauros4.shipping.enums;

import com.google.gson.annotations.SerializedName;

public enum GroupType {

    NONE(-1, -1),
    @SerializedName("3")
    ONLYMOBILE(3, -1),
    @SerializedName("1")
    SEND(1, -1),
    @SerializedName("2")
    INVOICE_COMPANY(2, 2),
    @SerializedName("5")
    INVOICE_PERSON(5, 3),
    @SerializedName("4")
    REPLYING_ONLYMOBILE(4, -1);

    private int id;
    private int invoiceId;

    GroupType(int i, int j) {
        id = i;
        invoiceId = j;
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    public int getId() {
        return id;
    }

    /**
     * Scans in declaration order and returns the first match, or null when no constant has the id;
     * for example, getById(-1) gives NONE.
     */
    public static GroupType getById(int id) {
        for (GroupType t : GroupType.values()) {
            if (id == t.getId()) {
                return t;
            }
        }
        return null;
    }

    /**
     * Several constants share invoice id -1, so getByInvoiceId(-1) returns the first one declared,
     * NONE; 2 gives INVOICE_COMPANY and 3 gives INVOICE_PERSON.
     */
    public static GroupType getByInvoiceId(int id) {
        for (GroupType t : GroupType.values()) {
            if (id == t.getInvoiceId()) {
                return t;
            }
        }
        return null;
    }
}
