/*
 * Shows a list of AvailableDelivery items in a RecyclerView with one DeliveryViewHolder per row,
 * and passes each row's select and detail clicks to the single listener given to setListener. Each
 * item's id is used as its view type, so that id reaches onCreateViewHolder as viewType. Binding
 * gives every holder a fresh relaying listener first and then the item at its position.
 */
package pl.com.ralmetra.centauros4.delivery.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.delivery.model.AvailableDelivery;
import pl.com.ralmetra.centauros4.delivery.viewHolders.DeliveryViewHolder;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryViewHolder> {

    List<AvailableDelivery> deliveries;
    DeliveryViewHolder.AvailableDeliveryListener listener;

    Context context;

    public DeliveryAdapter(List<AvailableDelivery> tiles, Context context) {
        this.deliveries = tiles;
        this.context = context;
    }

    public void setListener(DeliveryViewHolder.AvailableDeliveryListener listener) {
        this.listener = listener;
    }

    @Override
    public DeliveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DeliveryViewHolder deliveryViewHolder = new DeliveryViewHolder(context, parent);
        DeliveryType type = DeliveryType.getById(viewType);
        return deliveryViewHolder;
    }

    @Override
    public void onBindViewHolder(DeliveryViewHolder holder, int position) {
        // A new relaying listener is set on every bind because holders are recycled across
        // positions. It reads the adapter's listener field only when a click happens, so
        // setListener has to be called before the first row is tapped.
        holder.setAvailableDeliveryListener(new DeliveryViewHolder.AvailableDeliveryListener() {
            @Override
            public void onSelect(AvailableDelivery availableDelivery) {
                    listener.onSelect(availableDelivery);
            }

            @Override
            public void onDetail(AvailableDelivery availableDelivery) {
                listener.onDetail(availableDelivery);
            }
        });
        holder.bindAvailableDelivery(deliveries.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The item's id becomes the view type: an item with id 5 makes RecyclerView pass 5 as
        // viewType to onCreateViewHolder, and items with equal ids share a recycling pool.
        return deliveries.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return deliveries.size();
    }
}
