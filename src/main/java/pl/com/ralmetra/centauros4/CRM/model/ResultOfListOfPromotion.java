/*
 * Describes one promotion: a from and to Date, a preformatted dateRange string and the promoted
 * products, with envelope types for a single result and for a list of them.
 */
package pl.com.ralmetra.centauros4.CRM.model;

import java.util.ArrayList;
import java.util.Date;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.product.model.Product;

public class ResultOfListOfPromotion {

    Date fromDate;
    Date toDate;
    String dateRange;
    Product.List promotionProduct;

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public String getDateRange() {
        return dateRange;
    }

    public Product.List getPromotionProduct() {
        return promotionProduct;
    }

    public static class ServerResponse extends BaseServerResponse<ResultOfListOfPromotion> { }
    /**
     * List here resolves to the nested ArrayList subclass declared below, since java.util.List is
     * not imported.
     */
    public static class ListServerResponse extends BaseServerResponse<List> { }
    public static class List extends ArrayList<ResultOfListOfPromotion> { }

}
