/*
 * Enumerates product sizes with integer values; Gson reads the SerializedName strings, so JSON
 * "10" becomes Medium, whose getValue returns 10.
 */
package pl.com.ralmetra.centauros4.product.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum Size implements Serializable {

    @SerializedName("8")
    Mini(8),

    @SerializedName("9")
    Small(9),

    @SerializedName("10")
    Medium(10),

    @SerializedName("11")
    Large(11);

    private int value;

    Size(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
