/*
 * Gson maps the JSON strings "-1" to "2" onto these constants, and getId returns the same number
 * as an int.
 */
package pl.com.ralmetra.centauros4.CRM.enums;

import com.google.gson.annotations.SerializedName;

public enum ExtendStatus {
    @SerializedName("-1") Active(-1),
    @SerializedName("0") NotActive(0),
    @SerializedName("1") Extended(1),
    @SerializedName("2") SetExtend(2);

    private int id;

    public int getId() {
        return id;
    }

    ExtendStatus(int id) {
        this.id = id;
    }
}
