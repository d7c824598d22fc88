package pl.com.ralmetra.centauros4.checkout.enums;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of container an order is packed in. The server sends the id; getType() is the text
 * shown after "spakowane w".
 */
public enum BoxSizeType {
    @SerializedName("1") Small("małe kartony", 1),
    @SerializedName("2") Medium("średnie kartony", 2),
    @SerializedName("3") Large("duże kartony", 3);

    private final String type;
    private final int id;

    BoxSizeType(String type, int id) {
        this.type = type;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
