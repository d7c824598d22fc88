/*
 * Shows one row per PaymentTile in the list handed to the constructor, reusing the delivery header
 * layout with its reception field hidden. Each holder wires its select and details clicks once, in
 * its constructor, and those handlers read the tile field that bind sets. A click therefore
 * reports whatever tile the row shows at that moment. The list is kept by reference, so the owner
 * must notify the adapter after changing it.
 */
package pl.com.ralmetra.centauros4.checkout.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.util.PriceFormatter;
import pl.com.ralmetra.centauros4.checkout.callbacks.PaymentListener;
import pl.com.ralmetra.centauros4.checkout.model.PaymentTile;

/**
 * Lists the payment tiles, drawn like the delivery tiles. Selecting a tile reports it to the
 * listener; the details button passes the tile's regulations text on.
 */
public class PaymentMethodsRecycleAdapter extends RecyclerView.Adapter<PaymentMethodsRecycleAdapter.PaymentViewHolder> {

    /**
     * Kept as passed, not copied; getItemCount and onBindViewHolder read it directly, so each
     * bound position indexes this list.
     */
    ArrayList<PaymentTile> paymentTiles;
    PaymentListener listener;
    private final Context context;

    public PaymentMethodsRecycleAdapter(PaymentListener listener, ArrayList<PaymentTile> paymentTiles, Context context) {
        this.listener = listener;
        this.paymentTiles = paymentTiles;
        this.context = context;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the delivery header layout, which is why the holder looks up
        // delivery_header view ids.
        return new PaymentViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_delivery_header, parent, false));
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        holder.bind(paymentTiles.get(position));
    }

    @Override
    public int getItemCount() {
        return paymentTiles.size();
    }

    class PaymentViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView price;
        TextView info;
        /**
         * Null until the first bind; RecyclerView binds a row before showing it, so a click sees a
         * set tile.
         */
        PaymentTile paymentTile;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.delivery_header_image);
            name = (TextView) itemView.findViewById(R.id.delivery_header_title);
            price = (TextView) itemView.findViewById(R.id.delivery_header_price);
            info = (TextView) itemView.findViewById(R.id.delivery_header_delivery);
            // The delivery layout's reception field has no payment counterpart, so it is hidden
            // once per holder rather than on each bind.
            itemView.findViewById(R.id.delivery_header_reception).setVisibility(View.GONE);
            itemView.findViewById(R.id.delivery_header_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPaymentTileSelected(paymentTile);
                }
            });
            itemView.findViewById(R.id.delivery_header_details).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands on only the tile's regulations comment, not the tile itself.
                    listener.onPaymentCodeEntered(paymentTile.getCommentRegulations());
                }
            });
        }

        void bind(PaymentTile paymentTile) {
            // Stored so that the click handlers report the tile now bound to this recycled row.
            this.paymentTile = paymentTile;
            // The image path is appended to the host like the delivery tiles' paths.
            Picasso.with(context).load("https://store.example" + paymentTile.getImgPath()).into(image);
            name.setText(paymentTile.getName());
            price.setText(PriceFormatter.format(paymentTile.getPrice()));
            // A null description clears the field, so a recycled row does not keep the previous
            // tile's text; non-null text is rendered as HTML.
            info.setText(paymentTile.getInfoPayMethod() == null ? "" : Html.fromHtml(paymentTile.getInfoPayMethod()));
        }
    }
}
