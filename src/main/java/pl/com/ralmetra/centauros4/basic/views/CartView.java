/*
 * Compound cart control with plus, minus, bin and add buttons, a count label and a progress view;
 * a CartItemBinder supplies the count and the current item and receives every button action.
 * setCartViewAdapter links binder and view both ways and then reloads. reloadView inflates and
 * binds the children and, once a binder exists, refreshes it and updates which buttons show for
 * the current count.
 */
package pl.com.ralmetra.centauros4.basic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.product.model.Product;

public class CartView extends LinearLayout {

    @Bind(R.id.cartCountView)
    TextView stockCount;
    @Bind(R.id.cartPlus)
    View addButton;
    @Bind(R.id.cartMinus)
    View removeButton;
    @Bind(R.id.cartBin)
    View cartBin;
    @Bind(R.id.cartAdd)
    View cartAdd;
    @Bind(R.id.cartProgress)
    View progress;
    CartItemBinder cartViewAdapter;
    /**
     * Read from the cartMode XML attribute, default 0; reloadView inflates R.layout.cart_view only
     * for 0.
     */
    int mode;

    public CartView(Context context) {
        super(context);
        // The code-only constructor leaves mode at 0, so the default layout is inflated.
        reloadView();
    }

    public CartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CartView,
                0, 0);

        try {
            mode = a.getInteger(R.styleable.CartView_cartMode, 0);
        } finally {
            // Recycled in finally so the typed array is released even if reading the attribute
            // throws.
            a.recycle();
        }
        reloadView();
    }

    /**
     * Needs a binder set first. Count 0 hides the count, minus and bin; count 1 shows the bin in
     * place of minus; count 3 shows minus and the text "3".
     */
    public void refreshCounts() {
        int count = cartViewAdapter.getCount();
        // Passing false ends any in-progress state on the add icons whenever counts are refreshed.
        setAddProductIcon(false);
        if (count <= 0) {
            stockCount.setVisibility(GONE);
            removeButton.setVisibility(GONE);
            cartBin.setVisibility(GONE);
        } else {
            if (count == 1) {
                cartBin.setVisibility(VISIBLE);
                removeButton.setVisibility(GONE);
            } else{
                cartBin.setVisibility(GONE);
                removeButton.setVisibility(VISIBLE);
            }
            stockCount.setVisibility(VISIBLE);
            stockCount.setText(count + "");
            stockCount.setVisibility(VISIBLE);

        }
    }

    public void refreshAddProductIcon(boolean isRunning) {
        setAddProductIcon(isRunning);
    }

    /**
     * While running, addButton is INVISIBLE so it keeps its space and cartAdd is gone; otherwise a
     * count of 0 shows the plus button, and a positive count shows cartAdd instead.
     */
    private void setAddProductIcon(boolean isRunning) {
        int count = cartViewAdapter.getCount();
        if (isRunning) {
            addButton.setVisibility(INVISIBLE);
            cartAdd.setVisibility(GONE);
        } else if (count <= 0) {
            addButton.setVisibility(VISIBLE);
            cartAdd.setVisibility(GONE);

        } else{
            addButton.setVisibility(GONE);
            cartAdd.setVisibility(VISIBLE);
        }
    }

    @OnClick({R.id.cartPlus, R.id.cartAdd})
    public void onAddButtonClick() {
        // Each action hands the binder's current item back to the binder; this view keeps no item
        // of its own.
        cartViewAdapter.addToCart(cartViewAdapter.getItem());
    }

    @OnClick({R.id.cartMinus, R.id.cartBin})
    public void onRemoveButtonCLick() {
        cartViewAdapter.updateItem(cartViewAdapter.getItem());
    }

    @OnLongClick(R.id.cartMinus)
    public boolean onRemoveButtonLongClick() {
        cartViewAdapter.onSelect(cartViewAdapter.getItem());
        return true;
    }

    public View getProgress() {
        return progress;
    }

    public void reloadView() {
        // Old children are removed first so repeated reloads do not stack layouts, and bind runs
        // after inflation so the fields point at the new views.
        removeAllViews();
        if (mode == 0)
            inflate(getContext(), R.layout.cart_view, this);
        ButterKnife.bind(this);
        // The binder is absent during construction, so only a later reload refreshes counts.
        if (cartViewAdapter != null) {
            cartViewAdapter.refresh();
            cartViewAdapter.reset();
            refreshCounts();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        // Gives the binder a chance to release its state when the view leaves the window.
        if (cartViewAdapter != null)
            cartViewAdapter.onRecycle();
        super.onDetachedFromWindow();
    }

    public CartItemBinder getCartViewAdapter() {
        return cartViewAdapter;
    }

    public void setCartViewAdapter(CartItemBinder cartViewAdapter) {
        this.cartViewAdapter = cartViewAdapter;
        // The back reference is set before reloading so the binder's refresh and reset can already
        // reach this view.
        cartViewAdapter.setCartView(this);
        reloadView();
    }
}
