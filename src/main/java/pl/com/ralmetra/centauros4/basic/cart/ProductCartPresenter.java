/*
 * Binds one product to a cart control and turns its taps into cart changes. Plus and first taps go
 * through placeOrderFor: it stops if no delivery is chosen, then takes the stock from a one-minute
 * cache or from a network request, and passes it to applyStock, which tries to add the product and
 * shows either the badge or a limit snackbar. Minus and long press go to removeProduct and
 * deleteProduct. The five Lazy fields stay null until refresh() has run, so refresh must come
 * before any cart action, and bindCartView before the badge views can update.
 */
package pl.com.ralmetra.centauros4.basic.cart;

import android.content.Context;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import dagger.Lazy;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;
import pl.com.ralmetra.centauros4.basic.views.CartItemBinder;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

public class ProductCartPresenter extends CartItemBinder<Product> {
    /**
     * Set only by ProductCartPresenterFactory.injectMembers; each is null until refresh() runs, so
     * any .get() before that throws NullPointerException.
     */
    Lazy<ProductService> apiService;
    Lazy<DeliveryHelper> session;
    Lazy<AppBroadcaster> cartStore;
    Lazy<CartHelper> stockCache;
    Lazy<ExpiringCache> cache;

    private View cartView2;
    private TextView cartNumber;
    private View cartButton;
    private ProgressBar progressBar;
    /**
     * Time of the latest showCartBadge call; the delayed hide compares against it so a newer show
     * cancels an older hide.
     */
    private long lastClickTime = 0;
    private Context context;
    Snackbar stockSnackbar;
    /**
     * Stays 0 until bindCartView runs, and showCartBadge schedules no auto-hide while it is 0.
     */
    int viewId;

    /**
     * CartView's plus adds one after the stock check, its minus removes one and a long press on
     * minus deletes the product from the cart.
     */
    @Override
    public void addToCart(Product item) {
        placeOrderFor(item);
    }

    @Override
    public void updateItem(Product item) {
        removeProduct(item);
    }

    @Override
    public void onSelect(Product item) {
        deleteProduct(item);
    }

    @Override
    public int countOf(Product product) {
        // Reads the cart helper on every call, so the count is never cached here; a product not in
        // the cart gives 0.
        return cartQuantity(product);
    }

    public ProductCartPresenter(Context context, Product product){
        super(product);
        this.context = context;
    }

    public void bindCartView(int id){
        viewId = id;
        // The id is looked up under the cart view's parent, so it must sit beside the cart view in
        // that parent; a missing id gives null and the next line throws.
        cartView2 = ((View)getCartView().getParent()).findViewById(id);
        cartButton = cartView2.findViewById(R.id.product_cartButton);
        cartNumber = (TextView) cartView2.findViewById(R.id.product_cartNumber);
        progressBar = (ProgressBar) cartView2.findViewById(R.id.product_cartProgress);
        cartView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCartButtonClick();
            }
        });
        updateCartViews();
    }

    @Override
    public void refresh() {
        // Fills the Lazy fields through the app component; until this runs, placeOrderFor,
        // cartQuantity and the remove methods fail on a null field.
        CentaurosApp.get(context).getAppComponent().inject(this);
    }

    public void onCartButtonClick(){
        // An empty cart adds one item on tap; once the product is in the cart, a tap only shows
        // the badge, with no second add.
        if(getCount() == 0) {
            placeOrderFor((Product) getItem());
        } else {
            showCartBadge();
        }
    }

    public void updateCartViews(){
        // Any exception, such as a null view when bindCartView has not run, is printed and
        // swallowed, so the views just stay as they were.
        try {
            if (getCount() == 0) {
                cartNumber.setVisibility(View.INVISIBLE);
                cartButton.setVisibility(View.VISIBLE);
                if(progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            } else {
                cartButton.setVisibility(View.INVISIBLE);
                cartNumber.setVisibility(View.VISIBLE);
                if(progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                cartNumber.setText(String.valueOf(getCount()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showCartBadge(){
        lastClickTime = System.currentTimeMillis();
        getCartView().setVisibility(View.VISIBLE);
        if(viewId != 0) {
            // hide the badge again unless it was shown anew within the last two seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: a show at t=0 checks at 2100 ms and hides, since 0+2000 < 2100; if
                    // it was shown again at 1000, the first check sees 3000 > 2100 and skips, and
                    // the second check at 3100 hides.
                    if (lastClickTime + 2000 < System.currentTimeMillis()) {
                        hideCartBadge();
                    }
                }
            }, 2100);
        }
        updateCartViews();
    }

    public void hideCartBadge(){
        getCartView().setVisibility(View.GONE);
    }

    public int cartQuantity(Product product){
        CartHelper.ProductWithNumber item = stockCache.get().findItem(product);
        return item != null ? item.getQuantity() : 0;
    }

    public void placeOrderFor(final Product product){
        // With no delivery chosen, only a broadcast goes out and nothing is added to the cart.
        if(session.get().getDeliveryId() == DeliveryType.NONE.getId()){
            cartStore.get().sendRequireDelivery();
        } else {

            // stock is cached per product and shop
            Integer inStock = cache.get().get(Integer.class, "PRODUCT_STOCK_" + product.getId() + "_" + session.get().getShopId());
            // On a cache miss the stock is fetched asynchronously, with progress shown in both the
            // bound view and the cart view until onComplete.
            if(inStock == null){

                if(progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                getCartView().getProgress().setVisibility(View.VISIBLE);
                // A minimal host for the callback: it has no activity and no error dialog, and any
                // dialog set on it is dropped.
                final ResponseHost host = new ResponseHost() {

                    @Override
                    public Context getContext() {
                        return context;
                    }

                    @Override
                    public AppCompatActivity getActivity() {
                        return null;
                    }

                    @Override
                    public View getView() {
                        return getCartView();
                    }

                    @Override
                    public DialogFragment getErrorDialog() {
                        return null;
                    }

                    @Override
                    public void setErrorDialog(DialogFragment dialog) {

                    }
                };
                ApiResponseCallback<BaseServerResponse.IntBaseServerResponse> cb = new ApiResponseCallback<BaseServerResponse.IntBaseServerResponse>(host) {
                    @Override
                    public void onSuccess(BaseServerResponse.IntBaseServerResponse model, Response<BaseServerResponse.IntBaseServerResponse> response, Call<BaseServerResponse.IntBaseServerResponse> call) {
                        applyStock(model.getValue(), product);
                        // The stock is applied before it is cached, for 60000 ms, so repeat taps
                        // within a minute take the cache path; for product 15 in shop 3 the key is
                        // PRODUCT_STOCK_15_3.
                        cache.get().put(model.getValue(), "PRODUCT_STOCK_" + product.getId() + "_" + session.get().getShopId(), 60000L);
                        // Runs only on the network path; a cache hit in the else branch never
                        // reaches this hook.
                        onOrderSuccess();
                    }

                    @Override
                    public void showErrors(BaseServerResponse.IntBaseServerResponse model, List<String> reasons) {
                        String message = context.getString(R.string.productOrderError);
                        // A new snackbar is made only when none is shown; otherwise the existing
                        // one is kept.
                        if(stockSnackbar == null || !stockSnackbar.isShown()) {
                            stockSnackbar = Snackbar.make(getCartView(), message, Snackbar.LENGTH_LONG);
                            stockSnackbar.show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hides both progress indicators whatever the outcome, so success and
                        // error paths need not do it.
                        getCartView().getProgress().setVisibility(View.GONE);
                        if(progressBar != null) {
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                };
                apiService.get().getProductStock(product.getId(), session.get().getShopId()).enqueue(cb);
            } else {
                applyStock(inStock, product);
            }
        }
    }

    private void applyStock(int stock, Product product){
        product.setStock(stock);
        // If the add is refused, the badge appears only when some stock remains, and the message
        // shows negative stock as 0: stock -2 prints 0.
        if (stockCache.get().addSingleProduct(product)){
            showCartBadge();
            getCartView().refreshCounts();
        } else {
            if(product.getStock() > 0)
                showCartBadge();
            String message = context.getString(R.string.cantOrderMoreItems);
            if(stockSnackbar == null || !stockSnackbar.isShown()) {
                stockSnackbar = Snackbar.make(getCartView(),
                        String.format(message, product.getStock() < 0 ? 0 : product.getStock()), Snackbar.LENGTH_LONG);
                stockSnackbar.show();
            }
        }
    }

    public void removeProduct(Product product){
        // The badge is shown even if nothing was removed; it hides again at once when the count
        // drops to zero.
        boolean removed = stockCache.get().removeProduct(product);
        showCartBadge();
        if(removed) {
            getCartView().refreshCounts();
            if (getCount() == 0) {
                hideCartBadge();
            }
        }
    }

    public void deleteProduct(Product product){
        // Same flow as removeProduct, but uses the helper's deleteProduct, which the long-press
        // path reaches.
        boolean deleted = stockCache.get().deleteProduct(product);
        showCartBadge();
        if(deleted) {
            getCartView().refreshCounts();
            if (getCount() == 0) {
                hideCartBadge();
            }
        }
    }

    /**
     * Empty hook that the network success path calls after applying and caching the stock.
     */
    public void onOrderSuccess(){
    }

    @Override
    public void reset() {

    }

    @Override
    public void onRecycle() {
    }
}
