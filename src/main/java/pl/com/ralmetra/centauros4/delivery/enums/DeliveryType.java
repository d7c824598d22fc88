/*
 * Delivery methods with numeric ids. Each @SerializedName string matches the constant's id, so
 * Gson reads a JSON value of "5" as XpressCourier.
 */
package pl.com.ralmetra.centauros4.delivery.enums;

import com.google.gson.annotations.SerializedName;

public enum DeliveryType {

    @SerializedName("0")    NONE(0),
    @SerializedName("1")InShop(1),
    @SerializedName("2")    DPD(2),
    @SerializedName("3")FedEx(3),
    @SerializedName("5")XpressCourier(5),
    @SerializedName("6")RalmetraCourier(6),
    @SerializedName("7")Packmachine(7),
    @SerializedName("8")Orlen(8),
    @SerializedName("9")Ruch(9),
    @SerializedName("23")DPDOrFedEx(23);

    private int id;
    DeliveryType(int id){
        this.id=id;
    }

    public int getId() {
        return id;
    }

    /**
     * Checks the constants one by one and returns the first whose id matches; an id with no
     * constant, such as 4, gives null.
     */
    public static DeliveryType getById(int id) {
        for(DeliveryType t : DeliveryType.values())
        {
            if(t.getId() == id)
            {
                return t;
            }
        }
        return null;
    }

}
