/*
 * Groups the discounts that apply to one order: contests, promotions, e-coupons for delivery and
 * for products, and a card entry. Only the promotions have accessors, so the other fields are
 * reachable only from code in this package.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import java.io.Serializable;
import java.util.List;

import pl.com.ralmetra.centauros4.order.model.ProductsECoupon;

public class OrderDiscounts implements Serializable {
    List<Contest> contests;
    private Promotion.List promotions;
    DeliveryECoupon ecouponForDelivery;
    ProductsECoupon ecouponForProducts;
    RossneCard rossne;

    public Promotion.List getPromotions() {
        return promotions;
    }

    public void setPromotions(Promotion.List promotions) {
        this.promotions = promotions;
    }
}
