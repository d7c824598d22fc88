/*
 * Shows the checkout order summary and decides whether the order can be placed. Each resume starts
 * a background task that makes blocking calls for the delivery tiles, the delivery form fields,
 * the payment tiles and the banks. The task checks the stored delivery, payment, address and
 * invoice choices against that data and sends one error flag per section to OrderSummaryAdapter as
 * progress updates. When it finishes it refreshes the adapter and the total price, and it enables
 * or greys out the order button. Both deliveryValid and invoiceValid must be true for the button
 * to be enabled. Adapter taps arrive through OrderOptionListener and are forwarded to the
 * activity's ShippingListener.
 */
package pl.com.ralmetra.centauros4.checkout.fragmets;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;
import pl.com.ralmetra.centauros4.basic.api.OrderApi;
import pl.com.ralmetra.centauros4.basic.api.PaymentApi;
import pl.com.ralmetra.centauros4.basic.api.ShippingFormService;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.prefs.PaymentHelper;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;
import pl.com.ralmetra.centauros4.basic.views.PriceTextView;
import pl.com.ralmetra.centauros4.checkout.adapters.OrderSummaryAdapter;
import pl.com.ralmetra.centauros4.checkout.callbacks.OrderOptionListener;
import pl.com.ralmetra.centauros4.checkout.callbacks.ShippingListener;
import pl.com.ralmetra.centauros4.checkout.model.Bank;
import pl.com.ralmetra.centauros4.checkout.model.DeliveryByPayment;
import pl.com.ralmetra.centauros4.checkout.model.PaymentTile;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.delivery.model.DeliveryTile;
import pl.com.ralmetra.centauros4.shipping.enums.GroupType;
import pl.com.ralmetra.centauros4.shipping.enums.OrderInfoType;
import pl.com.ralmetra.centauros4.shipping.model.FieldToFill;
import pl.com.ralmetra.centauros4.shipping.model.FormField;

import retrofit2.Response;

public class OrderSummaryFragment extends FabMenuFragment implements OrderOptionListener {
    /**
     * Filled by loadPayments after tiles that cannot be used with the chosen delivery have been
     * removed. It is the list handed to the activity when the payment row is tapped.
     */
    private PaymentTile.List paymentTiles;
    /**
     * Set by loadDelivery to the last server tile whose type id equals the chosen delivery id. Its
     * price goes into the overall total.
     */
    private DeliveryTile selectedDelivery;
    private OrderSummaryAdapter summaryAdapter;
    /**
     * Taken from the arguments in onCreate. It stays 0 when the fragment was created without
     * arguments.
     */
    private double productsPrice;
    /**
     * Server-defined form fields for the chosen delivery type. While null, isGroupComplete reports
     * every group as incomplete.
     */
    private FormField.List formFields;

    private NumberFormat priceFormat = new DecimalFormat("#0.00");

    /**
     * Both flags start true, so the order button is enabled until the first summary load or
     * invoice check clears one of them.
     */
    private boolean deliveryValid = true;
    private boolean invoiceValid = true;

    @Bind(R.id.order_summary_recycler) RecyclerView recyclerView;
    @Bind(R.id.make_order) LinearLayout makeOrderButton;
    @Bind(R.id.overall_price) PriceTextView overallPrice;

    /**
     * Set in onAttach and cleared in onDetach. It is used only by the click and option callbacks,
     * which run while the fragment is attached.
     */
    ShippingListener checkoutCallbacks;

    @Inject DeliveryHelper deliverySelection;
    @Inject PaymentHelper paymentSelection;
    @Inject OrderForm orderFormState;

    @Inject ShippingFormService deliveryFormApi;
    @Inject DeliveryApi deliveryApi;
    @Inject PaymentApi paymentApi;

    @Inject CartHelper cartState;
    @Inject OrderHelper cartSession;
    @Inject OrderApi orderApi;
    @Inject PreferenceStore sessionStore;

    /**
     * The price goes into the argument bundle, so it is still there when the system recreates the
     * fragment and onCreate reads it again.
     */
    public static OrderSummaryFragment newInstance(double productsPrice) {
        OrderSummaryFragment fragment = new OrderSummaryFragment();
        Bundle args = new Bundle();
        args.putDouble("productsPrice", productsPrice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated and onResume use the @Inject fields.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            productsPrice = getArguments().getDouble("productsPrice");
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu removes any items added by the activity or the superclass, so this
        // screen shows no options.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_summary, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without order details the activity is finished. The recycler is still set up so that the
        // view is complete while it closes.
        if(cartSession.getOrderDetailsValue() == null){
            getActivity().finish();
        }
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the load when there are no order details, because loadDelivery and
        // onOrderInfoSelected read the cart items from them.
        if (cartSession.getOrderDetailsValue() == null) {
            return;
        }
        loadSummary();
        // getOrderToken() must not be null here, since equals is called on it directly.
        if(cartSession.getOrderToken().equals("00000000-0000-0000-0000-000000000000")){
            getActivity().finish();
        }
        // Applies the current flags at once; onPostExecute calls this again once the background
        // checks have finished.
        updateOrderButton();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement ShippingListener, or this cast throws
        // ClassCastException.
        checkoutCallbacks = (ShippingListener) context;
    }

    @Override
    public void onDetach() {
        checkoutCallbacks = null;
        super.onDetach();
    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        // The adapter is built from the stored selections at view time. Later changes reach it
        // only through the setters called in onPostExecute and refreshVat.
        summaryAdapter = new OrderSummaryAdapter(this, getContext(), cartSession.getItems(), paymentSelection.getDisplayName(), productsPrice, orderFormState.isInvoice(), deliverySelection.getDeliveryId());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(summaryAdapter);
    }


    private void loadSummary() {
        // progress values are pairs of (OrderInfoType, Boolean error flag)
        new AsyncTask<Void, Object, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                // Starts true and becomes false as soon as any check fails. The final value
                // becomes deliveryValid and so decides the order button.
                boolean state = true;
                // A false flag is sent first to clear any delivery error left over from the
                // previous load before it runs again.
                publishProgress(OrderInfoType.DELIVERY, false);
                loadDelivery();
                // Without the delivery's tile there is nothing to order with.
                if (selectedDelivery == null) {
                    state = false;
                    publishProgress(OrderInfoType.DELIVERY, true);
                }
                // Express courier needs a chosen courier hour. Without one the delivery row is
                // flagged and the order is blocked.
                if (deliverySelection.getDeliveryId() == DeliveryType.XpressCourier.getId()) {
                    if (deliverySelection.getKurierHour() == null) {
                        state = false;
                        publishProgress(OrderInfoType.DELIVERY, true);
                    }
                }
                try {
                    // execute() is synchronous, which is why this runs in doInBackground. On
                    // IOException the error is printed and formFields keeps its earlier value,
                    // which is null on the first load, so the address check then fails.
                    Response<FormField.ListServerResponse> formResponse = deliveryFormApi.getDeliveryForm(deliverySelection.getDeliveryId()).execute();
                    formFields = formResponse.body().getValue();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                boolean paymentsLoaded = loadPayments();
                if (!paymentsLoaded) {
                    state = false;
                }
                // The flag is sent whether the load succeeded or failed, so a successful load
                // clears an earlier payment error.
                publishProgress(OrderInfoType.PAYMENT_METHOD, !paymentsLoaded);
                boolean stateFromAddress = false;
                // Shop pickup and Orlen deliveries need only the ONLYMOBILE group. Every other
                // delivery also needs SEND. For example, a home delivery with a complete phone
                // number but an empty shipping address flags ADDRESS and sets state to false.
                if (deliverySelection.getDeliveryId() == DeliveryType.InShop.getId() ||
                        deliverySelection.getDeliveryId() == DeliveryType.Orlen.getId()) {
                    stateFromAddress = isGroupComplete(GroupType.ONLYMOBILE);
                    publishProgress(OrderInfoType.ADDRESS, !stateFromAddress);
                    // Leaves state unchanged when the address is complete and forces it to false
                    // otherwise; an earlier failure is never cleared here.
                    state = stateFromAddress ? state : false;
                } else {
                    if (isGroupComplete(GroupType.ONLYMOBILE) && isGroupComplete(GroupType.SEND)) {
                        stateFromAddress = true;
                    }
                    publishProgress(OrderInfoType.ADDRESS, !stateFromAddress);
                    state = stateFromAddress ? state : false;
                }
                // Runs the invoice check during the same load, so invoiceValid and the VAT row are
                // up to date before onPostExecute refreshes the button.
                refreshVat();

                return state;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The main content is hidden while the checks run; onPostExecute shows the
                // navigation again.
                host.hideMainContent();
            }

            @Override
            protected void onProgressUpdate(Object... values) {
                // Casts the two values in the order they were published: the section first, then
                // its error flag.
                summaryAdapter.setErrorState((OrderInfoType) values[0], (Boolean) values[1]);
            }

            @Override
            protected void onPostExecute(Boolean status) {
                super.onPostExecute(status);

                // Holds the combined result of the delivery, payment and address checks, not only
                // the delivery check.
                deliveryValid = status;

                // The static flag stays false while the rows are refreshed below and is set back
                // to true 300 ms later by the Handler, which is created here on the main thread.
                OrderSummaryAdapter.notifyInvoiceRows = false;
                summaryAdapter.setDelivery(selectedDelivery, paymentSelection.getPaymentPrice(), deliverySelection.getDeliveryDescription());
                summaryAdapter.setPaymentMethod(paymentSelection.getDisplayName());
                summaryAdapter.updateAddress(deliverySelection.getDeliveryId(), orderFormState.getContactAddress());
                summaryAdapter.toggleInvoice(orderFormState.isInvoice());

                //refresh overall price
                showOverallPrice(productsPrice + paymentSelection.getPaymentPrice() + (selectedDelivery != null ? selectedDelivery.getPrice() : 0));
                if (host != null) {
                    host.showNavigation();
                }
                summaryAdapter.notifyDataChanged();

                updateOrderButton();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OrderSummaryAdapter.notifyInvoiceRows = true;
                    }
                }, 300);
            }
        }.execute();
    }

    /**
     * Copies each stored field value onto every server form field with the same field type and
     * group type, then checks the required fields of one group. When several stored values match
     * the same field, the last one wins. formFields itself is changed, so later checks see the
     * copied values.
     */
    private boolean isGroupComplete(GroupType groupType) {
        if (formFields == null) {
            return false;
        }
        for (FormField field : formFields) {
            for (FieldToFill fieldToFill : orderFormState.getFields()) {
                if (field.getFieldType() == fieldToFill.getFieldType() && field.getGroupType() == fieldToFill.getGroupType()) {
                    field.setValue(fieldToFill.getValue());
                }
            }
        }
        return OrderForm.validateRequired(formFields, groupType);
    }

    private void loadDelivery() {
        if (deliverySelection.getDeliveryId() == DeliveryType.XpressCourier.getId()) {
            deliverySelection.getKurierHour();
        }
        try {
            // The tiles are requested for the current cart, shop and delivery id. If several
            // returned tiles have the chosen type id, the last one is kept.
            Response<DeliveryTile.ListServerResponse> deliveryResponse = deliveryApi.getDeliveryTiles(cartSession.getOrderDetailsValue().getCartItems(), deliverySelection.getShopId(), 0, 1, deliverySelection.getDeliveryId(), 0).execute();
            for (DeliveryTile dt : deliveryResponse.body().getValue()) {
                if (dt.getTypeId() == deliverySelection.getDeliveryId()) {
                    selectedDelivery = dt;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false if the request fails, if no payment or no delivery is chosen (-1), if the
     * chosen payment is not offered for the chosen delivery, or if its bank cannot be resolved.
     * Tiles not offered for the chosen delivery are removed from paymentTiles.
     */
    private boolean loadPayments() {
        boolean state = true;
        try {
            Response<PaymentTile.ListServerResponse> paymentResponse = paymentApi.getPaymentTiles(1).execute();
            paymentTiles = paymentResponse.body().getValue();
            // A -1 id means nothing was chosen. The payment choice is reset, but the loop below
            // still runs, so the unusable tiles are still removed.
            if (paymentSelection.getTypeId() == -1 || deliverySelection.getDeliveryId() == -1) {
                paymentSelection.reset();
                state = false;
            }

            Iterator<PaymentTile> iterator = paymentTiles.iterator();
            while (iterator.hasNext()) {
                PaymentTile paymentTile = iterator.next();
                if (isPaymentAvailable(paymentTile)) {
                    // For the chosen tile, its name and price are copied into the payment
                    // selection, and that price feeds the overall total.
                    if (paymentTile.getTypeId() == paymentSelection.getTypeId()) {
                        paymentSelection.setPaymentName(paymentTile.getName());
                        paymentSelection.setPaymentPrice(paymentTile.getPrice());
                        Bank b = loadBank(paymentTile);
                        if (b == null) {
                            state = false;
                        }
                    }
                } else {
                    if (paymentSelection.getTypeId() == paymentTile.getTypeId()) {
                        paymentSelection.reset();
                        state = false;
                    }
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // paymentTiles is being walked.
                    iterator.remove();


                }
            }


        } catch (IOException e) {
            e.printStackTrace();
            state = false;
        }
        return state;
    }

    /**
     * Returns the bank whose id equals the stored bank id and records its name. When the server
     * sends no bank list, the bank name is cleared and an empty Bank is returned so that the
     * payment still counts as valid. Returns null when no bank matches or the request throws
     * IOException.
     */
    private Bank loadBank(PaymentTile paymentTile) {
        try {
            Response<Bank.ListServerResponse> bankResponse = paymentApi.getBanks(paymentTile.getTypeId()).execute();
            if (bankResponse.body().getValue() != null) {
                for (Bank bank : bankResponse.body().getValue()) {
                    if (bank.getId() == paymentSelection.getBankId()) {
                        paymentSelection.setBankName(bank.getDisplaysName());
                        summaryAdapter.setPaymentMethod(paymentSelection.getDisplayName());
                        return bank;
                    }
                }
            } else {
                paymentSelection.setBankName(null);
                return new Bank();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A tile is available only if its deliveries list contains the chosen delivery id, so a tile
     * with an empty list is never available.
     */
    private boolean isPaymentAvailable(PaymentTile paymentTile) {
        for (DeliveryByPayment pbp : paymentTile.getDeliveries()) {
            if (pbp.getDeliveryTypeId() == deliverySelection.getDeliveryId()) {
                return true;
            }
        }
        return false;
    }

    private void showOverallPrice(Double value) {
        overallPrice.setPrice(value);
    }

    /**
     * getContext() is null once the fragment is detached, for example when the background task
     * ends after leaving the screen, so the button is then left alone.
     */
    private void updateOrderButton() {
        if (getContext() != null) {
            if (deliveryValid && invoiceValid) {
                makeOrderButton.setEnabled(true);
                // Context.getColor exists from API 23. Older devices go through ContextCompat,
                // which gives the same colour.
                if (Build.VERSION.SDK_INT >= 23) {
                    makeOrderButton.setBackgroundColor(getContext().getColor(R.color.red));
                } else {
                    makeOrderButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
                }
            } else {
                makeOrderButton.setEnabled(false);
                if (Build.VERSION.SDK_INT >= 23) {
                    makeOrderButton.setBackgroundColor(getContext().getColor(R.color.grey_dark));
                } else {
                    makeOrderButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
                }
            }
        }
    }


    @OnClick(R.id.make_order)
    public void onClickSaveOrder() {
        // Hands the delivery tile from the last load to the activity. The button is disabled after
        // any load that found no tile, because that makes deliveryValid false.
        checkoutCallbacks.onDeliveryTileSelected(selectedDelivery);
    }

    @Override
    public void onOrderInfoSelected(OrderInfoType orderInfoType) {
        // Delivery opens the cart again and Payment shows the filtered tiles. Address and VAT only
        // call setRefreshing, with false for Address and true for VAT.
        switch (orderInfoType) {
            case DELIVERY:
                checkoutCallbacks.showCart(false, cartSession.getOrderDetailsValue().getCartItems());
                break;
            case PAYMENT_METHOD:
                checkoutCallbacks.showPaymentTiles(paymentTiles);
                break;
            case ADDRESS:
                checkoutCallbacks.setRefreshing(false);
                break;
            case VAT:
                checkoutCallbacks.setRefreshing(true);
                break;
            default:
                break;

        }
    }

    @Override
    public void onGroupSelected(GroupType groupType) {
        // Stores the chosen invoice group. NONE turns the invoice section off. The invoice check
        // and the button are then refreshed at once, without a new summary load.
        orderFormState.setGroupType(groupType);
        if (groupType == GroupType.NONE) {
            summaryAdapter.setInvoiceEnabled(false);
        } else {
            summaryAdapter.setInvoiceEnabled(true);
        }
        refreshVat();
        updateOrderButton();
    }

    /**
     * Only the company and person invoice groups are validated. Any other group needs no invoice
     * data, so invoiceValid becomes true and the VAT error is cleared.
     */
    private void refreshVat() {
        boolean state = true;
        if (orderFormState.getGroupType() == GroupType.INVOICE_COMPANY) {
            invoiceValid = isGroupComplete(GroupType.INVOICE_COMPANY);
            state = invoiceValid;
        } else if (orderFormState.getGroupType() == GroupType.INVOICE_PERSON) {
            invoiceValid = isGroupComplete(GroupType.INVOICE_PERSON);
            state = invoiceValid;
        } else {
            invoiceValid = true;
        }

        summaryAdapter.setErrorState(OrderInfoType.VAT, !state);
        summaryAdapter.setInvoiceData(orderFormState.getCurrentGroupAddress());
    }
}
