/*
 * Shows a customer's order history in a RecyclerView. Each row is inflated from adapter_order and
 * bound to one OrderHistory through OrdrerHolder.bind, and the pay and details buttons report that
 * order back through OnOrderActionListener. The list starts empty and is replaced as a whole by
 * setOrders, which keeps the reference it is given.
 */
package pl.com.ralmetra.centauros4.profile.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.util.PriceFormatter;
import pl.com.ralmetra.centauros4.profile.model.OrderHistory;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrdrerHolder> {

    Context context;
    OnOrderActionListener actionListener;

    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives.
     */
    OrderHistory.List orders;

    private final LayoutInflater inflater;

    public OrderAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        orders = new OrderHistory.List();
    }

    public void setActionListener(OnOrderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks for the two row buttons; each receives the order bound to the tapped row.
     */
    public interface OnOrderActionListener{
        void onPay(OrderHistory order);
        void onDetail(OrderHistory order);
    }

    @Override
    public OrdrerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
        // still gets the parent's layout params.
        return new OrdrerHolder(inflater.inflate(R.layout.adapter_order, parent, false));
    }

    @Override
    public void onBindViewHolder(OrdrerHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    /**
     * Only swaps the reference, so rows already on screen change only after a notify call such as
     * notifyDataSetChanged.
     */
    public void setOrders(OrderHistory.List orders) {
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class OrdrerHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.order_number)
        TextView numberTextView;

        @Bind(R.id.order_status)
        TextView statusTextView;

        @Bind(R.id.order_price)
        TextView priceTextView;

        @Bind(R.id.order_date)
        TextView dateTextView;

        @Bind(R.id.receive_code)
        TextView receiveCode;

        @Bind(R.id.delivery_number)
        TextView deliverNumber;

        @Bind(R.id.delivery_method)
        TextView deliveryMethod;

        /**
         * Order last passed to bind; the click handlers read it, so a recycled holder reports the
         * order of the row it currently shows.
         */
        private OrderHistory order;

        public OrdrerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.order_details)
        void onClickDetail(){
            // actionListener is used without a null check, so setActionListener must be called
            // before a row can be tapped.
            actionListener.onDetail(order);
        }

        @OnClick(R.id.order_pay)
        void onClickPay(){
            actionListener.onPay(order);
        }

        public void bind(OrderHistory order) {
            this.order = order;

            dateTextView.setText(order.getCreatedOn().toLocaleString());
            // Concatenating with "" turns the id into a String, so when the id is an int setText
            // treats it as text rather than as a resource id.
            numberTextView.setText("" + order.getOrderID());
            statusTextView.setText(order.getStatus());
            // The shown price is the order price plus the sending price, formatted as one amount.
            priceTextView.setText(PriceFormatter.format(order.getOrderPrice() + order.getSendingPrice()));
        }
    }
}
