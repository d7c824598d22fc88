/*
 * Callback contract for a CRM product screen: the host receives products tagged with a module id
 * and binds a single product into a banner view holder.
 */
package pl.com.ralmetra.centauros4.CRM.callbacks;

import pl.com.ralmetra.centauros4.CRM.model.ProductWithModuleId;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.content.listener.ContentListener;
import pl.com.ralmetra.centauros4.product.adapters.ProductBannerAdapter;
import pl.com.ralmetra.centauros4.product.model.Product;

public interface CrmProductView extends BasicView, ContentListener {
    void addProduct(ProductWithModuleId product);

    void bindProduct(Product product, ProductBannerAdapter.ProductViewHolder holder);
}
