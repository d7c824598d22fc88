/*
 * Enumerates product image sides, each carrying an integer id; Gson maps a JSON value such as "8"
 * to Bottom through the SerializedName strings, which match each id.
 */
package pl.com.ralmetra.centauros4.product.enums;

import com.google.gson.annotations.SerializedName;

public enum Side {

    @SerializedName("1")
    Front(1),
    @SerializedName("2")
    Back(2),
    @SerializedName("3")
    Left(3),
    @SerializedName("4")
    Right(4),
    @SerializedName("8")
    Bottom(8),
    @SerializedName("9")
    Top(9),
    @SerializedName("10")
    Promotional(10);

    private int id;

    Side(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
