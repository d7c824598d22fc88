/*
 * Base LinearLayout for price widgets; each subclass inflates its own layout and renders a product
 * of type T through setPriceForProduct.
 */
package pl.com.ralmetra.centauros4.basic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class PriceComponentBase<T> extends LinearLayout {

    public PriceComponentBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setPriceForProduct(T product);
}
