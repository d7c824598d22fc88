/*
 * Describes one shipping package: its weight and prices as text, a size id with its three
 * dimensions, a package number and the ids of the products packed in it.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPackage implements Serializable {
    String weightStr;
    String priceForWeightStr;
    String priceForSizeStr;
    int sizeId;
    int width;
    int height;
    int depth;
    String number;
    /**
     * Fully qualified because the nested List class below hides java.util.List inside this class.
     */
    java.util.List<Integer> productsIds;

    public class List extends ArrayList<OrderPackage> {
    }
}
