package pl.com.ralmetra.centauros4.content.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.product.model.Product;

/**
 * One module of a Content. typeId is a ContentModuleTypeId id; a SLIDER module carries its
 * products in data.
 */
public class ContentModule implements Serializable {

    private int typeId;
    private Data data;

    public int getTypeId() {
        return typeId;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private Product.List products;

        public Product.List getProducts() {
            return products;
        }
    }

    public static class List extends ArrayList<ContentModule> {
    }
}
