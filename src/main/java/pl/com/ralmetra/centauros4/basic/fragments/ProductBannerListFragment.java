/*
 * Holds products and banners for one list and merges them into a single item list for display.
 * addProducts and addBanners append data, clear the merged items and call the abstract
 * refreshItems. buildItems rebuilds the merged list by placing all products in order and then
 * inserting each banner at its showAfter position. Callback2 lets the host learn of product
 * changes and of clicks.
 */
package pl.com.ralmetra.centauros4.basic.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.banners.model.BannerProductItem;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.product.model.Product;

public abstract class ProductBannerListFragment extends FabMenuFragment {

    public interface Callback2 {
        void onProductsChanged(int count, Product.List products);

        void onBannerClicked(MobileBanner banner, Intent intent);

        void onProductClicked(Product product, RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Empty lifecycle hooks that subclasses may override.
     */
    public void onDataLoaded() {
    }

    public void onDataCleared() {
    }

    public void onPreBind() {
    }

    public void onPostBind() {
    }

    public abstract void refreshItems();

    Product.List products = new Product.List();
    MobileBanner.List banners = new MobileBanner.List();
    private List<BannerProductItem> items = new ArrayList<>();


    Callback2 callback;

    public void addBanners(MobileBanner.List bannerList) {

        if (bannerList == null || bannerList.size() == 0) {
            return;
        }

        this.banners.addAll(bannerList);
        items.clear();
        refreshItems();
    }

    /**
     * Each call replaces items with a new list. Example: with 5 products and banners whose
     * showAfter values are 2 and 10, the first banner goes to index 2, after two products. The
     * list then has 6 entries, so the second banner is appended at index 6. Banners are placed in
     * list order, so an earlier insertion shifts the positions that later banners land on.
     */
    public List<BannerProductItem> buildItems() {
        this.items = new ArrayList<>(products.size() + banners.size());

        for (Product product : products) {
            BannerProductItem productItem = new BannerProductItem();
            productItem.setProduct(product);
            items.add(productItem);
        }

        for (MobileBanner banner : banners) {

            BannerProductItem productItem = new BannerProductItem();
            productItem.setBanner(banner);

            if (banner.getShowAfter() < items.size()) {
                items.add(banner.getShowAfter(), productItem);
            } else {
                items.add(productItem);
            }
        }

        return items;
    }


    public int getProductCount() {
        return this.products.size();
    }

    /**
     * An empty list is ignored, so it triggers no refresh.
     */
    public void addProducts(Product.List products) {

        if (products.size() == 0)
            return;

        this.products.addAll(products);
        items.clear();
        refreshItems();
    }

    /**
     * Returns early when there is nothing to clear. With notify false, the data is emptied without
     * calling refreshItems.
     */
    public void clearData(boolean notify) {

        if (this.products.size() == 0 && this.banners.size() == 0)
            return;

        this.products.clear();
        this.banners.clear();
        this.items.clear();

        if (notify) {
            refreshItems();
        }
    }


    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Reports only the products and their count; banners are not included.
     */
    public void notifyCallback() {
        if (callback != null) {
            callback.onProductsChanged(products.size(), products);
        }
    }

}
