/*
 * Carries one page of magazine modules with page and product counts. ServerResponse sets the
 * shared BaseServerResponse type to MagazinePage for API replies.
 */
package pl.com.ralmetra.centauros4.promotion.model;

import java.util.List;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class MagazinePage {

    private int pageCount;
    private int productsCount;
    private List<MagazineModule> modules;

    public int getPageCount() {
        return pageCount;
    }

    public int getProductsCount() {
        return productsCount;
    }

    public List<MagazineModule> getModules() {
        return modules;
    }

    /**
     * Binds the generic response type to MagazinePage.
     */
    public static class ServerResponse extends BaseServerResponse<MagazinePage> {

    }

}
