package pl.com.ralmetra.centauros4.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.basic.BuildInfo;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.OrderApi;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.basic.prefs.PaymentHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;
import pl.com.ralmetra.centauros4.checkout.callbacks.ShippingListener;
import pl.com.ralmetra.centauros4.checkout.fragmets.BaseCheckoutFragment;
import pl.com.ralmetra.centauros4.checkout.fragmets.OrderSummaryFragment;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros4.checkout.model.LastOrder;
import pl.com.ralmetra.centauros4.checkout.model.OrderCartItem;
import pl.com.ralmetra.centauros4.checkout.model.OrderDelivery;
import pl.com.ralmetra.centauros4.checkout.model.OrderDetails;
import pl.com.ralmetra.centauros4.checkout.model.OrderDiscounts;
import pl.com.ralmetra.centauros4.checkout.model.OrderPayment;
import pl.com.ralmetra.centauros4.checkout.model.OrderSavingResult;
import pl.com.ralmetra.centauros4.checkout.model.Promotion;
import pl.com.ralmetra.centauros4.checkout.model.ResultDiscount;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.delivery.model.DeliveryTile;
import pl.com.ralmetra.centauros4.delivery.model.RalmetraKurierHour;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.shipping.enums.FieldType;
import pl.com.ralmetra.centauros4.shipping.enums.GroupType;
import pl.com.ralmetra.centauros4.shipping.model.FieldToFill;
import pl.com.ralmetra.centauros4.shipping.model.OrderShipping;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Builds an order in three server steps: saveStep1 with the cart and discounts, saveStep2 with
 * delivery, payment and shipping, then getOrderSavingResult.
 */
public class CheckoutActivity extends RalmetraBaseActivity implements ShippingListener {

    OrderApi orderApi;
    PreferenceStore cartStorage;
    CartHelper cartManager;
    UserSession userSession;
    DeliveryHelper deliveryState;
    OrderHelper orderSession;
    OrderForm shippingForm;
    PaymentHelper paymentSelection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(toolbar);
        // Injected fields stay null until this line, so nothing above it may use them.
        CentaurosApp.get(this).getAppComponent().inject(this);

        // Only on a fresh start. After recreation the existing fragment is restored, and adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(BaseCheckoutFragment.newInstance(), false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setToolbarActionsVisible(false);
        updateToolbar();
    }

    @Override
    public void onCartDiscountsApplied(final CartItemDetails.List cartItems, final ResultDiscount discount) {
        hideMainContent();
        final OrderDetails orderDetails = new OrderDetails();
        orderDetails.setOrderType(1);
        orderDetails.setOrderToken(orderSession.getOrderToken());
        orderDetails.setShopNumber(deliveryState.getShopId());
        List<OrderCartItem> orderCartItems = new ArrayList<>();
        for (CartItemDetails item : cartItems) {
            OrderCartItem cartItem = new OrderCartItem();
            cartItem.setProductId(item.getId());
            cartItem.setDanNumber(item.getDANNumber());
            // Numbers are sent as strings through concatenation. For example, a price of 12.5
            // becomes "12.5".
            cartItem.setEvoId(item.getEvoId() + "");
            // The quantity comes from the cart manager, looked up by a Product built from the item
            // id, not from the item details.
            cartItem.setQuantity(cartManager.findItem(new Product(item.getId())).getQuantity());
            cartItem.setPricetStr(item.getPrice() + "");
            cartItem.setOldPricetStr(item.getOldPrice() + "");
            cartItem.setWeightStr(item.getWeight() + "");
            cartItem.setWidth(item.getWidth());
            cartItem.setHeight(item.getHeight());
            cartItem.setDepth(item.getDepth());
            cartItem.setVat(item.getVat());
            orderCartItems.add(cartItem);
        }
        OrderDiscounts orderDiscounts = discount.getOrderDiscounts();
        // When there are no promotions, whether null or empty, one zero-value promotion is
        // inserted. The request then always carries at least one entry. This changes the object
        // held by the passed ResultDiscount.
        if (orderDiscounts.getPromotions() == null || orderDiscounts.getPromotions().isEmpty()) {
            Promotion promotion = new Promotion();
            promotion.setValue(0.00);
            Promotion.List promotionList = new Promotion.List();
            promotionList.add(promotion);
            orderDiscounts.setPromotions(promotionList);
        }

        orderDetails.setDiscounts(orderDiscounts);

        // Guests send no user id.
        if (userSession.isLoggedIn()) {
            orderDetails.setUserID(userSession.getUserId());
        }

        orderDetails.setCartItems(orderCartItems);
        orderApi.saveStep1(orderSession.getOrderToken(), orderDetails).enqueue(new ApiResponseCallback<BaseServerResponse>(this) {
            @Override
            public void onSuccess(BaseServerResponse data, Response<BaseServerResponse> response, Call<BaseServerResponse> call) {
                // Only a successful response stores the details and items and moves on. Otherwise
                // the order session is left unchanged.
                if (data.isSuccess()) {
                    orderSession.setOrderDetails(orderDetails);
                    orderSession.setItems(cartItems);
                    openSummary(discount);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                CheckoutActivity.this.showNavigation();
            }
        });
    }

    /**
     * A logged-in user with an empty shipping form gets it prefilled from the last order before
     * the summary opens. Everyone else goes straight to the summary.
     */
    public void openSummary(final ResultDiscount discount) {
        if (userSession.isLoggedIn() && shippingForm.getFields().isEmpty()) {
            hideMainContent();
            orderApi.getLastOrder(false, true, true, deliveryState.getDeliveryId()).enqueue(new ApiResponseCallback<LastOrder.ServerResponse>(this) {
                @Override
                public void onSuccess(LastOrder.ServerResponse data, Response<LastOrder.ServerResponse> response, Call<LastOrder.ServerResponse> call) {


                    OrderPayment orderPayment = data.getValue().getLastPayment();
                    // The last payment is copied only when its type id isn't -1. Otherwise the
                    // current selection stays.
                    if (orderPayment.getTypeId() != -1) {
                        paymentSelection.reset();
                        paymentSelection.setTypeId(orderPayment.getTypeId());
                        paymentSelection.setBankId(orderPayment.getBankId());
                    }

                    OrderShipping shipping = data.getValue().getLastShipping();

                    // For the express courier, the SEND zip code from the last order is replaced
                    // by the postal code held in the delivery state.
                    if (deliveryState.getDeliveryId() == DeliveryType.XpressCourier.getId()) {
                        for (FieldToFill f : shipping.getForm()) {
                            if (f.getGroupType() == GroupType.SEND && f.getFieldType() == FieldType.ZIPCODE) {
                                f.setValue(deliveryState.getPostalCode());
                            }
                        }
                    }

                    // addAll appends. The empty-form check above is what keeps a second call from
                    // duplicating the fields.
                    shippingForm.getFields().addAll(shipping.getForm());
                    shippingForm.setGroupType(GroupType.getByInvoiceId(shipping.getInvoiceTypeId()));

                    showFragment(OrderSummaryFragment.newInstance(discount.getSumWithDiscounts()), true);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    CheckoutActivity.this.showNavigation();
                }
            });
        } else {
            showFragment(OrderSummaryFragment.newInstance(discount.getSumWithDiscounts()), true);
        }
    }

    @Override
    public void onDeliveryTileSelected(DeliveryTile tile) {
        hideMainContent();

        // Step 2 builds on the OrderDetails stored after step 1, so the step-1 data is sent again.
        OrderDetails orderDetails = orderSession.getOrderDetailsValue();

        OrderDelivery orderDelivery = new OrderDelivery();
        // There is no default case. A type outside these four leaves orderDelivery with only its
        // defaults.
        switch (DeliveryType.getById(tile.getTypeId())) {
            case InShop:
                orderDelivery.setTypeId(tile.getTypeId());
                orderDelivery.setPriceStr(tile.getPrice() + "");
                orderDelivery.setTargetPointNumber(deliveryState.getInShop().getShopNumber());
                orderDelivery.setSubTypeId(tile.getSubTypeId());
                break;
            case XpressCourier:
                orderDelivery.setTypeId(tile.getTypeId());
                orderDelivery.setPriceStr(tile.getPrice() + "");
                // The courier types send -1 as the target point. The pickup types send a shop
                // number or a station id.
                orderDelivery.setTargetPointNumber(-1);
                orderDelivery.setSubTypeId(tile.getSubTypeId());
                orderDelivery.setCommentToCourier(shippingForm.getLabel());
                orderDetails.setDelivery(orderDelivery);
                break;
            case Orlen:
                orderDelivery.setTypeId(tile.getTypeId());
                orderDelivery.setPriceStr(tile.getPrice() + "");
                orderDelivery.setTargetPointNumber(deliveryState.getOrlenStation().getId());
                orderDelivery.setSubTypeId(tile.getSubTypeId());
                break;
            case DPDOrFedEx:
                orderDelivery.setTypeId(tile.getTypeId());
                orderDelivery.setPriceStr(tile.getPrice() + "");
                orderDelivery.setTargetPointNumber(-1);
                orderDelivery.setSubTypeId(tile.getSubTypeId());
                orderDelivery.setCommentToCourier(shippingForm.getLabel());
                break;
        }

        orderDetails.setDelivery(orderDelivery);

        orderDetails.setShopNumber(deliveryState.getShopId());
        orderDetails.setPackages(tile.getPackages());
        orderDetails.setPayment(paymentSelection.toOrderPayment());
        orderDetails.setAcceptance(true);
        // Guests send a fixed captcha response
        if(!userSession.isLoggedIn()){
            orderDetails.setCaptchaResponse("CAPTCHA_RESPONSE_PLACEHOLDER");
        }
        OrderShipping orderShipping = new OrderShipping();
        // The copy is taken before the pruning below. The sent form therefore keeps every field,
        // and only the stored form loses the removed ones.
        orderShipping.setForm(new ArrayList<>(shippingForm.getFields()));
        orderShipping.setInvoiceTypeId(shippingForm.getGroupType().getInvoiceId());

        // Removals are collected first and applied after the loops, because removing from the list
        // being iterated would throw ConcurrentModificationException.
        FieldToFill.List fieldsToRemove = new FieldToFill.List();

        if (shippingForm.getGroupType() != GroupType.INVOICE_PERSON) {
            for (FieldToFill f : shippingForm.getFields()) {
                if (f.getGroupType() == GroupType.INVOICE_COMPANY) {
                    fieldsToRemove.add(f);
                }
            }
        }

        if (shippingForm.getGroupType() != GroupType.INVOICE_COMPANY) {
            for (FieldToFill f : shippingForm.getFields()) {
                if (f.getGroupType() == GroupType.INVOICE_PERSON) {
                    fieldsToRemove.add(f);
                }
            }
        }

        shippingForm.getFields().removeAll(fieldsToRemove);

        // A guest gets an extra EMAIL field in the REPLYING_ONLYMOBILE group. It copies the first
        // ONLYMOBILE email, or stays without a value if there is none.
        if(!userSession.isLoggedIn()){
            FieldToFill email = new FieldToFill();
            email.setFieldType(FieldType.EMAIL);
            email.setGroupType(GroupType.REPLYING_ONLYMOBILE);

            for(FieldToFill f : orderShipping.getForm()){
                if(f.getGroupType() == GroupType.ONLYMOBILE && f.getFieldType() == FieldType.EMAIL){
                    email.setValue(f.getValue());
                    break;
                }
            }

            orderShipping.getForm().add(email);
        }

        orderDetails.setShipping(orderShipping);

        // On success, placeOrder keeps the progress visible until its own onComplete. Every
        // failure path hides the progress here.
        orderApi.saveStep2(orderSession.getOrderToken(), orderDetails).enqueue(new ApiResponseCallback<BaseServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(BaseServerResponse data, Response<BaseServerResponse> response, Call<BaseServerResponse> call) {
                if (data.isSuccess()) {
                    placeOrder();
                } else {
                    CheckoutActivity.this.showNavigation();
                }
            }

            @Override
            public void onFailure(Call<BaseServerResponse> call, Throwable t) {
                CheckoutActivity.this.showNavigation();
            }

            @Override
            public void showErrors(BaseServerResponse data, List<String> errors) {
                super.showErrors(data, errors);
                CheckoutActivity.this.showNavigation();
            }
        });
        Toast.makeText(getContext(),"ZAMAWIAM", Toast.LENGTH_SHORT).show();

    }

    /**
     * The order, form and cart are cleared only when the result succeeds and the order id isn't
     * -1.
     */
    public void placeOrder() {
        orderApi.getOrderSavingResult(orderSession.getOrderToken(), 2, BuildInfo.DEVICE_INFO).enqueue(new ApiResponseCallback<OrderSavingResult.ServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(OrderSavingResult.ServerResponse data, Response<OrderSavingResult.ServerResponse> response, Call<OrderSavingResult.ServerResponse> call) {

                if (data.isSuccess() && data.getValue().getOrderId() != -1) {
                    orderSession.clearOrder();
                    shippingForm.clear();
                    cartManager.clearCart();
                    updateCart();

                    if (userSession.isLoggedIn()) {
                        refreshUserData();
                    }

                    // Online payment starts only when a bank was chosen, meaning the bank id is
                    // not -1.
                    if (paymentSelection.toOrderPayment().getBankId() != -1) {
                        setItemSelected(data.getValue().getOrderId(), true);
                    }
                    deliveryState.setKurierHour((RalmetraKurierHour) null);

                }
            }

            @Override
            public void onComplete() {
                CheckoutActivity.this.showNavigation();
            }
        });
    }

    /**
     * Leaving checkout drops the order session and the courier hour. The cart is kept. A
     * recreation (rotation) is no leaving: checkout goes on with them.
     */
    @Override
    protected void onDestroy() {
        if (!isChangingConfigurations()) {
            orderSession.clearOrder();
            deliveryState.setKurierHour((RalmetraKurierHour) null);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            getSupportFragmentManager().popBackStack();
        }
    }
}
