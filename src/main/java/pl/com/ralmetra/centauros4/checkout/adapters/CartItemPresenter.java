package pl.com.ralmetra.centauros4.checkout.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.views.CartItemBinder;
import pl.com.ralmetra.centauros4.basic.views.CartView;
import pl.com.ralmetra.centauros4.checkout.callbacks.CartListener;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Cart control for one row of the checkout cart: the CartItemDetails counterpart of
 * ProductCartPresenter. Every change goes to the CartHelper basket, the row's required quantity
 * follows it, and the host is told the prices must be recalculated. The injected fields stay null
 * until refresh() has run.
 */
public class CartItemPresenter extends CartItemBinder<CartItemDetails> {
    DeliveryHelper deliveryHelper;
    ProductService productService;
    CartHelper cartHelper;

    private CartListener listener;
    private int position;
    private CartListAdapter adapter;
    private Context context;

    /**
     * The context must be the host activity, a ResponseHost, as the stock request reports to it.
     */
    public CartItemPresenter(CartListener listener, CartItemDetails item, int position, CartListAdapter adapter, CartView cartView, Context context) {
        super(item);
        this.listener = listener;
        this.position = position;
        this.adapter = adapter;
        this.context = context;
        setCartView(cartView);
    }

    @Override
    public void refresh() {
        CentaurosApp.get(context).getAppComponent().inject(this);
    }

    /**
     * The quantity in the basket, 0 when the product is not in it.
     */
    @Override
    public int countOf(CartItemDetails item) {
        for (CartHelper.ProductWithNumber pwn : cartHelper.getItems()) {
            if (pwn.getProduct() != null && pwn.getProduct().getId() == item.getId()) {
                return pwn.getQuantity();
            }
        }
        return 0;
    }

    /**
     * Fetches the current stock in the chosen shop and adds one unit when it allows.
     */
    @Override
    public void addToCart(final CartItemDetails item) {
        getCartView().getProgress().setVisibility(View.VISIBLE);
        productService.getProductStock(item.getId(), deliveryHelper.getShopId()).enqueue(
                new ApiResponseCallback<BaseServerResponse.IntBaseServerResponse>((ResponseHost) context) {
                    @Override
                    public void onSuccess(BaseServerResponse.IntBaseServerResponse model, Response<BaseServerResponse.IntBaseServerResponse> response, Call<BaseServerResponse.IntBaseServerResponse> call) {
                        item.setStock(model.getValue());
                        if (cartHelper.updateProductFromDetails(item)) {
                            onQuantityChanged(item);
                        } else {
                            Toast.makeText(context, String.format(Locale.getDefault(), context.getString(R.string.cantOrderMoreItems),
                                    Math.max(item.getStock(), 0)), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        getCartView().getProgress().setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Takes one unit off.
     */
    @Override
    public void updateItem(CartItemDetails item) {
        if (cartHelper.decrementProductById(item.getId())) {
            onQuantityChanged(item);
        }
    }

    /**
     * Removes the whole line.
     */
    @Override
    public void onSelect(CartItemDetails item) {
        if (cartHelper.removeProductById(item.getId())) {
            onQuantityChanged(item);
        }
    }

    private void onQuantityChanged(CartItemDetails item) {
        item.setRequiredQuantity(countOf(item));
        if (item.getRequiredQuantity() == 0) {
            adapter.removeItem(position);
        } else {
            getCartView().refreshCounts();
        }
        listener.onDetailsToggled(true);
    }

    @Override
    public void reset() {
    }

    @Override
    public void onRecycle() {
    }
}
