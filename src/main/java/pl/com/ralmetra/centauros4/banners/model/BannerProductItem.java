/*
 * Pairs a Product with the MobileBanner it belongs to in a plain holder. toString prints both
 * using their own toString methods.
 */
package pl.com.ralmetra.centauros4.banners.model;

import pl.com.ralmetra.centauros4.product.model.Product;

public class BannerProductItem {
    private Product product;
    private MobileBanner banner;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public MobileBanner getBanner() {
        return banner;
    }

    public void setBanner(MobileBanner banner) {
        this.banner = banner;
    }

    @Override
    public String toString() {
        return "BannerProductItem{" +
                "product=" + product +
                ", banner=" + banner +
                '}';
    }
}
