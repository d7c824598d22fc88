/*
 * Product result holding a total count and a Product.List, both package-private with getters only,
 * plus a server-response wrapper for it.
 */
package pl.com.ralmetra.centauros4.product.model;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class ProductsResponse {

    public static class ServerResponse extends BaseServerResponse<ProductsResponse> {
    }

    int total;

    public int getTotal() {
        return total;
    }

    public Product.List getProductList() {
        return productList;
    }

    Product.List productList;
}
