/*
 * Holds one module of a promotional magazine page: where it sits, its linked product by id and as
 * an object, its type, dates, flags, a price and a picture address. The fields can only be read,
 * and getPictureUrl adjusts the picture address when it is read.
 */
package pl.com.ralmetra.centauros4.promotion.model;

import java.util.ArrayList;
import java.util.Date;

import pl.com.ralmetra.centauros4.product.model.Product;

public class MagazineModule {

    /**
     * Codes compared with getModuleType(); other values are not named here.
     */
    public static int MODULE_TYPE_PRODUCT = 1;
    public static int MODULE_TYPE_BIG_IMAGE = 3;

    private int id;
    private String moduleName;
    private int pageNumber;
    private int position;
    private int productId;
    private int moduleType;
    private Date importantFrom;
    private Date importantTo;
    /**
     * Primitive flags and price default to false and 0.0 when no value is set.
     */
    private boolean isExtraModule;
    private boolean isDoubleModule;
    private boolean isRossneModule;
    private double rossnePrice;
    private Date dateGoLive;
    private String pictureUrl;
    private Product product;

    public int getId() {
        return id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPosition() {
        return position;
    }

    public int getProductId() {
        return productId;
    }

    public int getModuleType() {
        return moduleType;
    }

    public Date getImportantFrom() {
        return importantFrom;
    }

    public Date getImportantTo() {
        return importantTo;
    }

    public boolean isExtraModule() {
        return isExtraModule;
    }

    public boolean isDoubleModule() {
        return isDoubleModule;
    }

    public boolean isRossneModule() {
        return isRossneModule;
    }

    public double getRossnePrice() {
        return rossnePrice;
    }

    public Date getDateGoLive() {
        return dateGoLive;
    }

    /**
     * The prefixed value is written back into the field, so the rewrite happens once. A value
     * starting with two slashes gets "http:" added in front, and a null stays null.
     */
    public String getPictureUrl() {
        // Protocol-relative URLs get an explicit http scheme
        if (pictureUrl != null && pictureUrl.startsWith("//")) {
            pictureUrl = "http:" + pictureUrl;
        }
        return pictureUrl;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Concrete list type for modules that adds nothing to ArrayList; inside this class the name
     * List means this type, not java.util.List.
     */
    public static class List extends ArrayList<MagazineModule> {

    }
}
