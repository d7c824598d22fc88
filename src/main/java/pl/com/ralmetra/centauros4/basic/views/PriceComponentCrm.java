/*
 * Renders a product's price for the CRM variant. When a personal price is non-zero, the regular or
 * pre-promotion price is struck through and the personal price is shown beside it; otherwise only
 * the regular price appears, unstruck. setDiscount fills a separate discount label.
 */
package pl.com.ralmetra.centauros4.basic.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.product.model.Product;

public class PriceComponentCrm extends PriceComponentBase<Product> {

    @Bind(R.id.price_component_promo)
    PriceTextView promoTextView;
    @Bind(R.id.price_component_standard)
    PriceTextView standardTextView;
    @Bind(R.id.product_price_per_unit)
    TextView pricePerUnitTextView;
    @Bind(R.id.price_discount)
    TextView discountTextView;

    public PriceComponentCrm(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to happen before ButterKnife.bind, because binding searches the freshly
        // inflated children.
        inflate(context, R.layout.price_component_crm, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setPriceForProduct(Product product) {
        // Example: priceForYou 8.99 on a promotion with old price 12.99 shows a struck 12.99 next
        // to 8.99; priceForYou 0 goes to the else branch.
        if (product.getPriceForYou() != 0) {
            if (product.isPromotion()) {
                standardTextView.setPrice(product.getOldPrice());
            } else {
                standardTextView.setPrice(product.getPrice());
            }
            standardTextView.setPaintFlags(standardTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            promoTextView.setPrice(product.getPriceForYou());
            promoTextView.setVisibility(View.VISIBLE);

        } else {
            standardTextView.setPrice(product.getPrice());
            // The flag is cleared explicitly because the same view may still carry the
            // strike-through set for an earlier product.
            standardTextView.setPaintFlags(standardTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            promoTextView.setVisibility(View.GONE);
        }
        pricePerUnitTextView.setText(product.getPricePerUnit());
    }

    public void setDiscount(String s) {
        // A minus is prefixed, so "15%" shows as "-15%"; only the exact text "0%" hides the label.
        discountTextView.setText(String.format("-%s", s));
        if (s.equals("0%")) {
            discountTextView.setVisibility(GONE);
        } else {
            discountTextView.setVisibility(VISIBLE);
        }
    }
}
