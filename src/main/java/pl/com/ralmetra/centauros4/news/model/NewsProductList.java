/*
 * Read-only page of news products: the product list plus total, page count and month numbers, with
 * ServerResponse giving BaseServerResponse a wrapper typed to this class.
 */
package pl.com.ralmetra.centauros4.news.model;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.product.model.Product;

public class NewsProductList {
    private Product.List products;
    private int total;
    private int pagesCount;
    private int month;

    public Product.List getProducts() {
        return products;
    }

    public int getTotal() {
        return total;
    }

    public int getPagesCount() {
        return pagesCount;
    }

    public int getMonth() {
        return month;
    }

    public static class ServerResponse extends BaseServerResponse<NewsProductList> {
    }
}
