/*
 * Shows the shopping cart, prices it on the server and hands the result on to checkout. onResume,
 * the recalculate button, the clear-basket menu item and login broadcasts all call reloadCart.
 * reloadCart asks cartService.getDiscount to price the locally stored basket. On success it saves
 * the returned order token and date, shows the discounted total, then calls updateCart, which
 * fetches item details and fills the adapter. cartItems and discount, written by these two
 * callbacks, are what onClickSaveOrder hands to the ShippingListener taken in onAttach. The
 * broadcast receiver is live only between onStart and onStop.
 */
package pl.com.ralmetra.centauros4.checkout.fragmets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.api.CartApi;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;
import pl.com.ralmetra.centauros4.basic.views.PriceTextView;
import pl.com.ralmetra.centauros4.checkout.adapters.CartListAdapter;
import pl.com.ralmetra.centauros4.checkout.callbacks.CartListener;
import pl.com.ralmetra.centauros4.checkout.callbacks.ShippingListener;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros4.checkout.model.Promotion;
import pl.com.ralmetra.centauros4.checkout.model.ResultDiscount;

import retrofit2.Call;
import retrofit2.Response;

public class BaseCheckoutFragment extends FabMenuFragment implements CartListener {

    public static BaseCheckoutFragment newInstance() {
        BaseCheckoutFragment fragment = new BaseCheckoutFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Inject
    OrderHelper orderController;

    @Inject
    DeliveryHelper priceCalculator;

    @Inject
    CartHelper basket;

    @Inject
    CartApi cartService;

    @Inject
    UserSession session;

    @Inject
    PreferenceStore networkState;

    @Bind(R.id.cart_list_recycler)
    RecyclerView cartList;

    CartListAdapter cartAdapter;

    @Bind(R.id.recalculate_button)
    Button recalculateButton;

    @Bind(R.id.checkout_button)
    Button checkoutButton;

    @Bind(R.id.price)
    PriceTextView price;

    @Bind(R.id.cart_empty)
    LinearLayout cartEmpty;

    @Bind(R.id.cart_full)
    RelativeLayout cartFull;

    /**
     * This list starts empty and is replaced whole by updateCart's response. Until the first load
     * succeeds, onClickSaveOrder therefore sees size 0 and does nothing.
     */
    CartItemDetails.List cartItems;

    /**
     * This is set from the getDiscount response before updateCart is called, so it is already set
     * by the time cartItems first holds server data.
     */
    private ResultDiscount discount;

    ShippingListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CentaurosApp.get(getActivity()).getAppComponent().inject(this);

        setHasOptionsMenu(true);

        cartItems = new CartItemDetails.List();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_checkout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The receiver and onResume() both call cartAdapter, so they rely on it being created here first.
        cartAdapter = new CartListAdapter(this, getContext(), session.isLoggedIn());
        cartList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        cartList.setAdapter(cartAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Login state may have changed while the fragment was paused, so the adapter is updated
        // before the reload.
        cartAdapter.setLoggedIn(session.isLoggedIn());

        ((RalmetraBaseActivity) getActivity()).showMessage("Proszę czekać...");

        reloadCart();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // menu.clear drops items already added by the activity or other fragments, so only the
        // checkout menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_checkout, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.checkout_order_history:
                if (session.isLoggedIn()) {
                    ((RalmetraBaseActivity) getActivity()).openProfileOrders();
                } else {
                    ((RalmetraBaseActivity) getActivity()).openLogin();
                }
                break;

            case R.id.checkout_clear_basket:
                // The stored basket, the adapter and the local list are all emptied. reloadCart
                // then asks the server again, and its onComplete switches the view to the
                // empty-cart layout because the basket is now empty.
                basket.clearCart();
                cartAdapter.setItems(new CartItemDetails.List());
                cartItems.clear();
                reloadCart();
                break;
        }

        // Neither case returns true itself; both fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host context does not implement ShippingListener, this cast throws
        // ClassCastException.
        listener = (ShippingListener) context;
    }

    @Override
    public void onDetach() {
        // Clearing the listener drops the reference to the activity once the fragment is detached.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        // The same receiver is registered twice, once per action. The single unregisterReceiver in
        // onStop() removes both registrations.
        getActivity().registerReceiver(changeReceiver, new IntentFilter("deliveryChanged"));
        getActivity().registerReceiver(changeReceiver, new IntentFilter("loginChange"));
        super.onStart();
    }

    @Override
    public void onStop() {
        getActivity().unregisterReceiver(changeReceiver);
        super.onStop();
    }

    BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("deliveryChanged")) {
                // A delivery change marks the cart as edited, which shows the recalculate button
                // instead of checkout. It stays that way until a successful updateCart calls
                // onDetailsToggled(false).
                onDetailsToggled(true);
            }
            if (intent.getAction().equals("loginChange")) {
                // The adapter is redrawn with the new login state right away, before reloadCart
                // re-prices the basket.
                cartAdapter.setLoggedIn(session.isLoggedIn());
                cartAdapter.notifyDataSetChanged();
                reloadCart();
            }
        }
    };

    @Override
    public void onPositionSelected(int groupPosition) {
        // groupPosition is used directly as the adapter position to scroll to.
        cartList.scrollToPosition(groupPosition);
    }

    @Override
    public void onDetailsToggled(boolean isEdited) {
        // Exactly one of the recalculate and checkout buttons is visible at a time: true shows
        // recalculate, false shows checkout.
        if (isEdited) {
            recalculateButton.setVisibility(View.VISIBLE);
            checkoutButton.setVisibility(View.GONE);
        } else {
            recalculateButton.setVisibility(View.GONE);
            checkoutButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.recalculate_button)
    public void onClickRecalculate() {
        reloadCart();
    }

    @OnClick(R.id.checkout_button)
    public void onClickSaveOrder() {

        if (cartItems.size() > 0) {
            // Trimming happens first, so the listener gets only items with stock and quantities
            // capped at stock, and the stored basket is reduced to match.
            removeOutOfStock();
            listener.onCartDiscountsApplied(cartItems, discount);
        }
    }

    private void reloadCart() {
        ((RalmetraBaseActivity) getActivity()).showMessage("Proszę czekać...");
        // The arguments are the saved order token, shop id, order date, a false flag, delivery id
        // and the basket items. The request always comes from the local basket, not from
        // cartItems.
        cartService.getDiscount(
                orderController.getOrderToken(),
                priceCalculator.getShopId(),
                orderController.getOrderDate(),
                false,
                priceCalculator.getDeliveryId(),
                basket.toCartItems()
        ).enqueue(new ApiResponseCallback<ResultDiscount.ServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(ResultDiscount.ServerResponse body, Response<ResultDiscount.ServerResponse> response, Call<ResultDiscount.ServerResponse> call) {

                discount = body.getValue();

                // The new token is saved with the formatted date before updateCart runs, and
                // updateCart reads it back through getOrderToken, so the product request uses the
                // token just returned.
                orderController.saveOrder(discount.getOrderToken(), formatDate(body.getValue().getDateTimeCMP()));
                showPrice(body.getValue().getSumWithDiscounts());

                Promotion.List promotions = new Promotion.List();

                // When the response has no promotions, an empty list is passed instead, so the
                // adapter never receives null.
                if (body.getValue().getOrderDiscounts().getPromotions() != null) {
                    promotions = body.getValue().getOrderDiscounts().getPromotions();
                }

                // Both sums are carried into updateCart, so the adapter gets the prices together
                // with the items.
                updateCart(orderController.getOrderToken(), body.getValue().getSumWithDiscounts(), body.getValue().getSumWithoutDiscounts(), promotions);
            }

            @Override
            public void showWarnings(ResultDiscount.ServerResponse body, List<String> messages) {
                ((RalmetraBaseActivity) getActivity()).showNavigation();
            }

            @Override
            public void showErrors(ResultDiscount.ServerResponse body, List<String> messages) {
                ((RalmetraBaseActivity) getActivity()).showNavigation();
                // Only the displayed cart is cleared; the stored basket is left as it was.
                clearCart();
            }

            @Override
            public void onFailure(Call<ResultDiscount.ServerResponse> call, Throwable t) {
                ((RalmetraBaseActivity) getActivity()).showNavigation();

                super.onFailure(call, t);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Visibility depends only on the stored basket, whatever the response was.
                updateCartVisibility();
            }
        });
    }

    private void updateCart(final String orderToken, final double sumWithDiscounts, final double sumWithoutDiscounts, final Promotion.List promotions) {
        cartService.getCartProducts(
                orderToken,
                priceCalculator.getShopId(),
                basket.toCartItems()
        ).enqueue(new ApiResponseCallback<CartItemDetails.ListServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(CartItemDetails.ListServerResponse body, Response<CartItemDetails.ListServerResponse> response, Call<CartItemDetails.ListServerResponse> call) {
                // The previous list is replaced by the server's list, not merged with it.
                cartItems = body.getValue();

                // An empty list also disables checkout, because the loop never finds an item with
                // stock. For example, stocks [0, 0] disable the button, while [0, 3] enable it.
                if (!hasInStockItems()) {
                    disableCheckout();
                } else {
                    checkoutButton.setEnabled(true);
                    checkoutButton.setBackgroundColor(getResources().getColor(R.color.red));
                }

                cartAdapter.setItems(cartItems);
                cartAdapter.setPrices(sumWithoutDiscounts, sumWithDiscounts);
                cartAdapter.setPromotions(promotions);

                // A successful load leaves edit mode, so the checkout button shows again.
                onDetailsToggled(false);
            }

            @Override
            public void showWarnings(CartItemDetails.ListServerResponse body, List<String> messages) {
                ((RalmetraBaseActivity) getActivity()).showNavigation();
            }

            @Override
            public void showErrors(CartItemDetails.ListServerResponse body, List<String> messages) {
                ((RalmetraBaseActivity) getActivity()).showNavigation();
                clearCart();
            }

            @Override
            public void onFailure(Call<CartItemDetails.ListServerResponse> call, Throwable t) {
                ((RalmetraBaseActivity) getActivity()).showNavigation();
            }

            @Override
            public void onComplete() {
                ((RalmetraBaseActivity) getActivity()).showNavigation();
                updateCartVisibility();
            }
        });
    }

    private void updateCartVisibility() {
        // This tests the stored basket, not cartItems, so after a server error that emptied the
        // display the full layout can still show.
        if (basket.toCartItems().size() > 0) {
            cartFull.setVisibility(View.VISIBLE);
            cartEmpty.setVisibility(View.GONE);
        } else {
            cartFull.setVisibility(View.GONE);
            cartEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void disableCheckout() {
        checkoutButton.setEnabled(false);
        checkoutButton.setBackgroundColor(getResources().getColor(R.color.grey));
    }

    private boolean hasInStockItems() {
        boolean result = false;
        for (CartItemDetails cartItem : cartItems) {
            // Any nonzero stock value counts as in stock.
            if (cartItem.getStock() != 0) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void showPrice(double value) {
        // The pattern always gives two decimals and minimum integer digits of 1 keeps a leading
        // zero, so 0 gives "0.00" and 12.5 gives "12.50". The decimal separator follows the
        // default locale.
        DecimalFormat formatter = new DecimalFormat("#.00");
        formatter.setMinimumIntegerDigits(1);
        price.setPrice(formatter.format(value) + " zł");
    }

    private void clearCart() {
        cartAdapter.setItems(new CartItemDetails.List());
        cartAdapter.setPromotions(new Promotion.List());

        // Both sums are reset to zero and the total is redrawn, so no old price stays visible.
        cartAdapter.setPrices(0, 0);
        showPrice(0);
    }

    private String formatDate(Date date) {
        // The pattern has a literal T between date and time and dots, not colons, between hours,
        // minutes and seconds. The date is formatted in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH.mm.ss");
        return sdf.format(date);
    }

    // Removes out-of-stock items and caps quantities at the available stock.
    private void removeOutOfStock() {
        // Out-of-stock items are collected here and removed after the loop, because removing them
        // during the for-each loop would throw ConcurrentModificationException.
        CartItemDetails.List notAvailable = new CartItemDetails.List();

        for (CartItemDetails cartItem : cartItems) {
            if (cartItem.getStock() == 0) {
                // For example, an item with required quantity 3 and stock 0 is decremented in the
                // basket by 3 and then dropped from cartItems.
                basket.decrementProductRepeatedly(cartItem.getRequiredQuantity(), cartItem.getId());
                notAvailable.add(cartItem);
            } else if (cartItem.getStock() < cartItem.getRequiredQuantity()) {
                // For example, required 5 and stock 2 remove 3 from the basket and set the
                // required quantity to 2.
                basket.decrementProductRepeatedly(cartItem.getRequiredQuantity() - cartItem.getStock(), cartItem.getId());
                cartItem.setRequiredQuantity(cartItem.getStock());
            }
        }
        cartItems.removeAll(notAvailable);
    }
}
