package pl.com.ralmetra.centauros4.checkout.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A discount applied to the cart: its name and the amount taken off.
 */
public class Promotion implements Serializable {
    private String displayName;
    private double value;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public static class List extends ArrayList<Promotion> {
    }
}
