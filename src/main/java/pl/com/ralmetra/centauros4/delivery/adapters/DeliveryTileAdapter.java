/*
 * Shows a list of DeliveryTile items in DeliveryViewHolder rows and passes each row's select and
 * detail clicks to the listener given to setListener. Every row gets the same kind of holder, and
 * each bind attaches a fresh relaying listener before binding the tile at that position.
 */
package pl.com.ralmetra.centauros4.delivery.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.delivery.model.DeliveryTile;
import pl.com.ralmetra.centauros4.delivery.viewHolders.DeliveryViewHolder;

public class DeliveryTileAdapter extends RecyclerView.Adapter<DeliveryViewHolder> {

    List<DeliveryTile> tiles;
    DeliveryViewHolder.DeliveryTileListener listener;

    Context context;

    public DeliveryTileAdapter(List<DeliveryTile> tiles, Context context) {
        this.tiles = tiles;
        this.context = context;
    }

    public void setListener(DeliveryViewHolder.DeliveryTileListener listener) {
        this.listener = listener;
    }

    @Override
    public DeliveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DeliveryViewHolder deliveryViewHolder = new DeliveryViewHolder(context, parent);
        // getItemViewType is not overridden here, so viewType is RecyclerView's default of 0 and
        // this lookup yields NONE.
        DeliveryType type = DeliveryType.getById(viewType);
        return deliveryViewHolder;
    }

    @Override
    public void onBindViewHolder(DeliveryViewHolder holder, int position) {
        // Set anew on each bind since holders are reused; the adapter's listener is read only at
        // click time, so setListener must come before the first click.
        holder.setDeliveryTileListener(new DeliveryViewHolder.DeliveryTileListener() {
            @Override
            public void onSelect(DeliveryTile tile) {
                listener.onSelect(tile);
            }

            @Override
            public void onDetail(DeliveryTile tile) {
                listener.onDetail(tile);
            }
        });
        holder.bindDeliveryTile(tiles.get(position));
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }
}
