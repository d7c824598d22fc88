/*
 * Shows either a single standard price or a promotion pair (a struck-through standard price beside
 * the promo price), plus a per-unit price text. Both setPriceForProduct and
 * setPriceForCartItemDetails funnel into applyPrices, which first switches visibility with
 * setHasPromoPrice and then fills the visible views. The layout is chosen by a styled attribute at
 * construction.
 */
package pl.com.ralmetra.centauros4.basic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros4.product.model.Product;

public class PriceComponentOneLine extends PriceComponentBase<Product> {

    @Bind(R.id.price_component_promo)
    PriceTextView promoTextView;
    @Bind(R.id.price_component_standard)
    PriceTextView standardTextView;
    @Bind(R.id.product_price_per_unit)
    TextView pricePerUnitTextView;
    @Bind(R.id.price_component_only_standard)
    PriceTextView priceOnlyStandardTextView;

    public PriceComponentOneLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutId = 0;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PriceComponentOneLine,
                0, 0);
        try {
            // The priceLayout attribute can swap the layout. Without it, the default one-line
            // layout is used.
            layoutId = a.getResourceId(R.styleable.PriceComponentOneLine_priceLayout, R.layout.price_component_one_line);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }
        // Vertical orientation applies to the children inflated directly into this view.
        setOrientation(VERTICAL);
        inflate(context, layoutId, this);
        // In the layout editor preview the views are inflated but not bound, so the price setters
        // are for runtime use only.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    @Override
    public void setPriceForProduct(Product product) {
        applyPrices(product.getOldPrice(), product.getPrice(), product.getPricePerUnit(), product.isPromotion());
    }

    public void setPriceForCartItemDetails(CartItemDetails cartItemDetails) {
        // For cart items the isOldPrice flag takes the role of the promotion flag.
        applyPrices(cartItemDetails.getOldPrice(), cartItemDetails.getPrice(), cartItemDetails.getPricePerUnit(), cartItemDetails.isOldPrice());
    }

    /**
     * Example without promotion: price 0 and oldPrice 10.5 fall back to the old price, showing
     * 10.50 in the standard-only view; with promotion, oldPrice is struck through and price is
     * shown as the promo value.
     */
    private void applyPrices(double oldPrice, double price, String pricePerUnit, boolean promotion) {
        setHasPromoPrice(promotion);
        if (promotion) {
            setPromoAndStandard(oldPrice, price);
        } else {
            if (price != 0) {
                setStandardPrice(price);
            } else {
                setStandardPrice(oldPrice);
            }
        }
        setPricePerUnit(pricePerUnit);
    }

    /**
     * Exactly one mode is visible: the standard-only view alone, or the promo and standard pair.
     */
    public void setHasPromoPrice(boolean hasPromoPrice) {
        if (hasPromoPrice) {
            priceOnlyStandardTextView.setVisibility(View.GONE);
            promoTextView.setVisibility(View.VISIBLE);
            standardTextView.setVisibility(View.VISIBLE);
        } else {
            priceOnlyStandardTextView.setVisibility(View.VISIBLE);
            promoTextView.setVisibility(View.GONE);
            standardTextView.setVisibility(View.GONE);
        }
    }

    public void setPricePerUnit(String pricePerUnit) {
        pricePerUnitTextView.setText(pricePerUnit);
    }

    public void setStandardPrice(double price) {
        priceOnlyStandardTextView.setPrice(price);
    }

    public void setPromoAndStandard(double standardPrice, double promoPrice) {
        promoTextView.setPrice(promoPrice);
        standardTextView.setPrice(standardPrice);
        // The strike-through is never cleared here; in non-promotion mode this view is GONE.
        standardTextView.setPaintFlags(standardTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
