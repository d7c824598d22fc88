/*
 * Gson reads user status codes 0, 2, 3, 4 and 6 from their string forms, and getId gives each code
 * back as an int.
 */
package pl.com.ralmetra.centauros4.CRM.enums;

import com.google.gson.annotations.SerializedName;

public enum UserStatus {
    @SerializedName("0") BecameParent(0),
    @SerializedName("2") InRossne(2),
    @SerializedName("3") AutoEnd(3),
    @SerializedName("4") ManualEnd(4),
    @SerializedName("6") InRossneCiaza(6);

    private int id;

    public int getId() {
        return id;
    }

    UserStatus(int id) {
        this.id = id;
    }
}
