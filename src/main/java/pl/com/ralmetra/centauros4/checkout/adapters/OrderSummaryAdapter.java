package pl.com.ralmetra.centauros4.checkout.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.EnumMap;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.util.PriceFormatter;
import pl.com.ralmetra.centauros4.checkout.callbacks.OrderOptionListener;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros4.checkout.viewHolders.CartItemDetailsViewHolder;
import pl.com.ralmetra.centauros4.checkout.viewHolders.PriceInfoViewHolder;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.delivery.model.DeliveryTile;
import pl.com.ralmetra.centauros4.shipping.enums.GroupType;
import pl.com.ralmetra.centauros4.shipping.enums.OrderInfoType;

/**
 * The editable counterpart of OrderHistorySummaryAdapter for the checkout summary. Rows: products,
 * delivery, address, invoice switch, invoice data (only while the invoice is on), payment method,
 * products price, delivery cost, transaction cost. Each info row has a change button that goes to
 * OrderOptionListener.onOrderInfoSelected; a row with an error shows its text in red.
 */
public class OrderSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * While false, flipping the invoice switch is not reported to the listener. The summary screen
     * clears it while it refills the rows, so the rebind does not count as a user choice.
     */
    public static boolean notifyInvoiceRows = true;

    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_INFO = 2;
    private static final int TYPE_INVOICE_SWITCH = 3;
    private static final int TYPE_PRICE = 4;

    private static final int ERROR_COLOR = 0xFFD32F2F;
    private static final int TEXT_COLOR = 0xFF212121;

    private final OrderOptionListener listener;
    private final Context context;
    private final LayoutInflater inflater;
    private final CartItemDetails.List items;
    private final EnumMap<OrderInfoType, Boolean> errors = new EnumMap<>(OrderInfoType.class);

    private String paymentName;
    private double productsPrice;
    private boolean invoice;
    private int deliveryId;
    private String deliveryName = "";
    private double deliveryPrice;
    private double paymentPrice;
    private String address = "";
    private String invoiceData = "";

    public OrderSummaryAdapter(OrderOptionListener listener, Context context, CartItemDetails.List items, String paymentName,
                               double productsPrice, boolean invoice, int deliveryId) {
        this.listener = listener;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items != null ? items : new CartItemDetails.List();
        this.paymentName = paymentName;
        this.productsPrice = productsPrice;
        this.invoice = invoice;
        this.deliveryId = deliveryId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PRODUCT:
                return new CartItemDetailsViewHolder(inflater.inflate(R.layout.viewholder_order_summary_product, parent, false), context);
            case TYPE_INVOICE_SWITCH:
                return new InvoiceSwitchViewHolder(inflater.inflate(R.layout.viewholder_shipping_vat_select, parent, false));
            case TYPE_PRICE:
                return new PriceInfoViewHolder(inflater.inflate(R.layout.viewholder_cart_list_info, parent, false));
            default:
                return new InfoViewHolder(inflater.inflate(R.layout.viewholder_order_detail, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int row = position - items.size();
        if (row < 0) {
            ((CartItemDetailsViewHolder) holder).bindItem(items.get(position), null);
            return;
        }
        if (row > 2 && !invoice) {
            // without the invoice there is no invoice data row
            row++;
        }
        switch (row) {
            case 0:
                ((InfoViewHolder) holder).bind("Sposób dostawy", deliveryName, OrderInfoType.DELIVERY);
                break;
            case 1:
                boolean pickup = deliveryId == DeliveryType.InShop.getId() || deliveryId == DeliveryType.Orlen.getId();
                ((InfoViewHolder) holder).bind(pickup ? "Kontakt do odbiorcy" : "Adres dostawy", address, OrderInfoType.ADDRESS);
                break;
            case 2:
                ((InvoiceSwitchViewHolder) holder).bind(invoice);
                break;
            case 3:
                ((InfoViewHolder) holder).bind("Dane do faktury", invoiceData, OrderInfoType.VAT);
                break;
            case 4:
                ((InfoViewHolder) holder).bind("Forma płatności", paymentName, OrderInfoType.PAYMENT_METHOD);
                break;
            case 5:
                ((PriceInfoViewHolder) holder).setInfo("Cena produktów", PriceFormatter.format(productsPrice), "");
                break;
            case 6:
                ((PriceInfoViewHolder) holder).setInfo("Koszt dostawy", PriceFormatter.format(deliveryPrice), "");
                break;
            case 7:
                ((PriceInfoViewHolder) holder).setInfo("Koszt transakcji", PriceFormatter.format(paymentPrice), "");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // products, then 8 rows, less the invoice data row while the invoice is off
        return items.size() + (invoice ? 8 : 7);
    }

    @Override
    public int getItemViewType(int position) {
        int row = position - items.size();
        if (row < 0) {
            return TYPE_PRODUCT;
        }
        if (row == 2) {
            return TYPE_INVOICE_SWITCH;
        }
        // the last three rows are the prices
        return position >= getItemCount() - 3 ? TYPE_PRICE : TYPE_INFO;
    }

    /**
     * The setters that only store a value may be called off the main thread (the summary checks
     * run in the background); the rows show the values at the next notifyDataChanged.
     */
    public void setErrorState(OrderInfoType type, boolean error) {
        errors.put(type, error);
    }

    /**
     * The tile may be missing when the delivery tiles could not be loaded; the row then keeps its
     * earlier values.
     */
    public void setDelivery(DeliveryTile tile, double paymentPrice, String deliveryDescription) {
        this.paymentPrice = paymentPrice;
        if (tile != null) {
            deliveryName = tile.getNameOnSummary()
                    + (deliveryDescription == null || deliveryDescription.isEmpty() ? "" : "\n" + deliveryDescription);
            deliveryPrice = tile.getPrice();
        }
    }

    public void setPaymentMethod(String paymentName) {
        this.paymentName = paymentName;
    }

    public void updateAddress(int deliveryId, String address) {
        this.deliveryId = deliveryId;
        this.address = address;
    }

    public void toggleInvoice(boolean invoice) {
        this.invoice = invoice;
        notifyDataSetChanged();
    }

    public void setInvoiceEnabled(boolean enabled) {
        this.invoice = enabled;
        notifyDataSetChanged();
    }

    public void setInvoiceData(String invoiceData) {
        this.invoiceData = invoiceData;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    class InfoViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        Button changeButton;

        InfoViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            changeButton = (Button) itemView.findViewById(R.id.change_button);
        }

        void bind(String titleText, String contentText, final OrderInfoType type) {
            title.setText(titleText);
            content.setText(contentText);
            Boolean error = errors.get(type);
            content.setTextColor(error != null && error ? ERROR_COLOR : TEXT_COLOR);
            changeButton.setVisibility(View.VISIBLE);
            changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOrderInfoSelected(type);
                }
            });
        }
    }

    class InvoiceSwitchViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        SwitchCompat switchView;

        InvoiceSwitchViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            switchView = (SwitchCompat) itemView.findViewById(R.id.switch_view);
        }

        void bind(boolean checked) {
            title.setText("Chcę otrzymać fakturę VAT");
            // The listener is detached while the switch is set, so a rebind is not a user choice.
            switchView.setOnCheckedChangeListener(null);
            switchView.setChecked(checked);
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (notifyInvoiceRows) {
                        listener.onGroupSelected(isChecked ? GroupType.INVOICE_PERSON : GroupType.NONE);
                    }
                }
            });
        }
    }
}
