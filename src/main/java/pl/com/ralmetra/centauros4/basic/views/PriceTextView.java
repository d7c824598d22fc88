/*
 * Each constructor funnels into applyAttributes, which reads the color and size from the
 * theme-resolved attributes and applies them; setPrice then formats doubles, or normalized
 * strings, into the text.
 */
package pl.com.ralmetra.centauros4.basic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.text.DecimalFormat;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.util.PriceFormatter;

/**
 * TextView that prints a numeric price with two decimals. Its color and size come from the
 * PriceTextView style attributes.
 */
public class PriceTextView extends TextView {

    /**
     * Defaults kept if reading the attributes throws: black and 12.
     */
    int colorRes = R.color.black;
    float textSize = 12;

    public PriceTextView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PriceTextView,
                0, 0);
        try {
            colorRes = attributes.getResourceId(R.styleable.PriceTextView_priceColor,R.color.black);
            // The default size is the price_text_size dimension converted to whole pixels, which
            // matches the pixel unit used by the overriding setTextSize.
            textSize = attributes.getDimensionPixelSize(R.styleable.PriceTextView_priceTextSize,getResources().getDimensionPixelSize(R.dimen.price_text_size));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            attributes.recycle();
        }
        setText("12,99");
        setTextColor(getResources().getColor(colorRes));
        if (textSize != -1) {
            setTextSize(textSize);
        }
    }

    /**
     * DecimalFormat always writes two decimals and at least one integer digit: 3 becomes "3.00"
     * and 0.5 becomes "0.50"; the decimal separator follows the default locale.
     */
    public void setPrice(double price) {
        DecimalFormat df = new DecimalFormat("#0.00");
        String formate = df.format(price);
        setText(formate);
    }

    public void setPrice(String price) {
        if (price!=null) {
            // parseDouble throws NumberFormatException if the normalized text is not a number;
            // null input clears the text instead.
            price = PriceFormatter.normalize(price);
            setPrice(Double.parseDouble(price));
        } else {
            setText(null);
        }
    }

    @Override
    public void setTextSize(float size) {
        // Sizes passed here are taken as pixels, not scaled pixels, and the current text is set
        // again as a spannable buffer.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        setText(getText(), BufferType.SPANNABLE);
    }
}
