/*
 * Enumerates the kinds of form field, each with a numeric id, and tells Gson to read and write
 * each constant as the string of that same number.
 */
package pl.com.ralmetra.centauros4.shipping.enums;

import com.google.gson.annotations.SerializedName;

public enum FieldType {

    @SerializedName("0")
    EMAIL(0),
    @SerializedName("1")
    NAME(1),
    @SerializedName("2")
    STREET(2),
    @SerializedName("3")
    HOUSENUM(3),
    @SerializedName("4")
    LOCAL(4),
    @SerializedName("5")
    ZIPCODE(5),
    @SerializedName("6")
    CITY(6),
    @SerializedName("7")
    PHONE_ANY(7),
    @SerializedName("8")
    PHONE_MOBILE(8),
    @SerializedName("9")
    NIP(9),
	@SerializedName("10")
	FIRST_NAME(10);

    /**
     * Always equal to the number in the constant's serialized name; getId returns it.
     */
    private int id;

    FieldType(int i) {

        id = i;
    }

    public int getId() {
        return id;
    }
}
