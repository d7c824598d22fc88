/*
 * A BasicView that also receives the chosen delivery tile, as well as the cart items returned
 * after discounts are applied together with the discount result.
 */
package pl.com.ralmetra.centauros4.checkout.callbacks;

import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros4.checkout.model.ResultDiscount;
import pl.com.ralmetra.centauros4.delivery.model.DeliveryTile;

public interface ShippingListener extends BasicView
{
    void onDeliveryTileSelected(DeliveryTile selected);

    void onCartDiscountsApplied(CartItemDetails.List result, ResultDiscount resultDiscount);
}
