/*
 * Callback through which the shop a user picks is passed on.
 */
package pl.com.ralmetra.centauros4.CRM.callbacks;

import pl.com.ralmetra.centauros4.delivery.model.Shop;

public interface ShopListener {
    void onShopSelected(Shop shop);

}
