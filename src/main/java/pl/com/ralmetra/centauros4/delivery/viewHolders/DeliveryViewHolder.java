/*
 * Shows one delivery option card in a RecyclerView, bound either from an AvailableDelivery or a
 * DeliveryTile. Each bind method stores its item, loads the icon with Picasso and fills the title,
 * price and two HTML-decoded text lines. The details and select buttons call onClickDetail and
 * onClickSelect, which pass the stored item to whichever listener has been set. The views exist
 * only after the constructor has inflated the layout and bound them.
 */
package pl.com.ralmetra.centauros4.delivery.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.util.PriceFormatter;
import pl.com.ralmetra.centauros4.delivery.model.AvailableDelivery;
import pl.com.ralmetra.centauros4.delivery.model.DeliveryTile;

public class DeliveryViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.delivery_header_image)
    ImageView imageView;

    @Bind(R.id.delivery_header_title)
    TextView titleTextView;

    @Bind(R.id.delivery_header_price)
    TextView costTextView;

    @Bind(R.id.delivery_header_delivery)
    TextView deliveryTextView;

    @Bind(R.id.delivery_header_reception)
    TextView receptionTextView;

    /**
     * Each item and listener pair is independent. A listener receives only the item of its own
     * type, and that item is null if its bind method was never called.
     */
    private AvailableDeliveryListener availableDeliveryListener;
    private AvailableDelivery availableDelivery;
    private DeliveryTileListener deliveryTileListener;
    private DeliveryTile deliveryTile;

    private final Context context;

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself.
     * ButterKnife.bind runs after super so that itemView already exists when the fields are looked
     * up.
     */
    public DeliveryViewHolder(Context context, ViewGroup parent) {
        super(inflaterFrom(context).inflate(R.layout.viewholder_delivery_header, parent, false));
        this.context = context;
        ButterKnife.bind(this, itemView);
    }



    public static LayoutInflater inflaterFrom(Context context) {
        return LayoutInflater.from(context);
    }

    public void setDeliveryTileListener(DeliveryTileListener deliveryTileListener) {
        this.deliveryTileListener = deliveryTileListener;
    }

    /**
     * The icon URL is a fixed host followed by the item's icon path, so the path is expected to
     * start with a slash. The price goes through PriceFormatter before display.
     */
    public void bindAvailableDelivery(AvailableDelivery availableDelivery) {
        this.availableDelivery = availableDelivery;
        Picasso.with(context).load("https://store.example" + availableDelivery.getIcon()).into(imageView);
        titleTextView.setText(availableDelivery.getName());
        costTextView.setText(PriceFormatter.format(availableDelivery.getPrice()));
        // Decoded twice: the first pass turns entities into markup, the second renders it
        deliveryTextView.setText(Html.fromHtml(Html.fromHtml(availableDelivery.getCommentHtml()).toString()));
        // The reception line shows the same comment HTML as the delivery line.
        receptionTextView.setText(Html.fromHtml(Html.fromHtml(availableDelivery.getCommentHtml()).toString()));
    }

    public void bindDeliveryTile(DeliveryTile deliveryTile) {
        this.deliveryTile = deliveryTile;
        Picasso.with(context).load("https://store.example" + deliveryTile.getImgPath()).into(imageView);
        titleTextView.setText(deliveryTile.getNameOnSummary());
        ((View) deliveryTextView.getParent()).setVisibility(View.VISIBLE);
        costTextView.setText(PriceFormatter.format(deliveryTile.getPrice()));
        // Delivery time and hours of receiving come from two separate tile fields, unlike the
        // single comment used for AvailableDelivery.
        deliveryTextView.setText(Html.fromHtml(Html.fromHtml(deliveryTile.getInfoDeliveryTime()).toString()));
        receptionTextView.setText(Html.fromHtml(Html.fromHtml(deliveryTile.getInfoHoursOfReceiving()).toString()));
    }

    public void setAvailableDeliveryListener(AvailableDeliveryListener availableDeliveryListener) {
        this.availableDeliveryListener = availableDeliveryListener;
    }

    /**
     * Calls every listener that is set, so if both are set, both fire, each with its own
     * last-bound item.
     */
    @OnClick(R.id.delivery_header_details)
    void onClickDetail() {
        if (availableDeliveryListener != null) {
            availableDeliveryListener.onDetail(availableDelivery);
        }
        if (deliveryTileListener != null) {
            deliveryTileListener.onDetail(deliveryTile);
        }
    }

    /**
     * Follows the same dispatch as onClickDetail, for the select button.
     */
    @OnClick(R.id.delivery_header_select)
    void onClickSelect() {
        if (availableDeliveryListener != null) {
            availableDeliveryListener.onSelect(availableDelivery);
        }
        if (deliveryTileListener != null) {
            deliveryTileListener.onSelect(deliveryTile);
        }
    }

    /**
     * Callback for cards bound with bindAvailableDelivery; onSelect comes from the select button
     * and onDetail from the details button.
     */
    public interface AvailableDeliveryListener {
        void onSelect(AvailableDelivery subcategory);

        void onDetail(AvailableDelivery info);
    }

    /**
     * The same pair of callbacks, for cards bound with bindDeliveryTile.
     */
    public interface DeliveryTileListener {
        void onSelect(DeliveryTile subcategory);

        void onDetail(DeliveryTile info);
    }
}
