/*
 * RecyclerView adapter that shows shopping lists as rows, using one layout and one holder type. In
 * mode 0 the on-list indicator's container is hidden, and the remove, archive and row clicks go to
 * the listener. The archive button is hidden when the adapter shows archived lists. In mode 1 the
 * indicator marks the lists chosen for a product: lists already holding it are shown checked and
 * locked. A tap on another list flips its selected flag in the model, redraws all rows and reports
 * the toggle, and a long press opens the list. The click handlers call the listener directly, so
 * setListener must be called before rows can be clicked.
 */
package pl.com.ralmetra.centauros4.shoppingList.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.shoppingList.enums.ShoppingListStatus;
import pl.com.ralmetra.centauros4.shoppingList.model.ShoppingList;

public class ShoppinListAdaper extends RecyclerView.Adapter {

    /**
     * Fixed for the adapter's life, so the archived check in bindHolder gives the same result for
     * every row.
     */
    private ShoppingListStatus status;
    // 0: browsing and managing lists, 1: picking lists for a product
    private int mode;
    private Context context;

    /**
     * Created once from the context in the constructor and reused for every row.
     */
    LayoutInflater inflater;
    ShoppingListListener listener;

    /**
     * Held by reference, not copied; rows read it by position, and getItemCount treats null as
     * empty.
     */
    List<ShoppingList> shoppingLists;

    /**
     * The adapter is raw, so the holder needs a cast; createHolder only ever makes
     * ShoppingListHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ShoppingListHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ShoppinListAdaper(List<ShoppingList> shoppingLists, Context context,ShoppingListStatus status,int mode) {
        this.shoppingLists = shoppingLists;
        this.context = context;
        this.status = status;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(ShoppingListListener listener) {
        this.listener = listener;
    }

    /**
     * viewType is ignored because there is one row type; attachToRoot is false because the
     * RecyclerView adds the view itself.
     */
    public ShoppingListHolder createHolder(ViewGroup parent, int viewType) {
        return new ShoppingListHolder(inflater.inflate(R.layout.adapter_shopping_list_item, parent, false));
    }

    public void bindHolder(ShoppingListHolder holder, final int position) {
        // position indexes shoppingLists directly, so the list must not change without a notify
        // call.
        final ShoppingList shoppingList = shoppingLists.get(position);
        holder.getNameView().setText(shoppingList.getName());
        // Converted to text first; a number passed straight to setText(int) would be taken as a
        // string resource id.
        holder.getCountView().setText(String.valueOf(shoppingList.getQuantity()));

        if (mode == 0) {
            // setting view
            ((View) holder.getIsOnListImageView().getParent()).setVisibility(View.GONE);
            if (status == ShoppingListStatus.ARCHIVED) holder.archiveButton.setVisibility(View.INVISIBLE);
            // setting listeners
            holder.getRemoveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRemoveClicked(shoppingList);
                }
            });
            holder.getArchiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onArchiveClicked(shoppingList);
                }
            });
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClicked(shoppingList);
                }
            });
        } else if (mode == 1) {
            // setting view
            if (shoppingList.isProductInList()) {
                holder.getIsOnListImageView().setEnabled(false);
                holder.getIsOnListImageView().setSelected(true);
            } else {
                holder.getIsOnListImageView().setEnabled(true);
                holder.getIsOnListImageView().setSelected(shoppingList.isSelected());
            }
            // INVISIBLE keeps the space these buttons take, so rows keep the same layout in both
            // modes.
            holder.getArchiveButton().setVisibility(View.INVISIBLE);
            holder.getRemoveButton().setVisibility(View.INVISIBLE);
            holder.getIsOnListImageView().setVisibility(View.VISIBLE);
            // setting listeners
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same test as the disabled indicator above, so locked rows ignore taps.
                    if (!shoppingList.isProductInList()) {
                        shoppingList.setSelected(!shoppingList.isSelected());
                        // Rebinds every row, not only the tapped one, so the indicator shows the
                        // new selected state.
                        notifyDataSetChanged();
                        listener.onItemToggled(shoppingList);
                    }
                }
            });
            holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemClicked(shoppingList);
                    // Returning true consumes the long press, so no click follows on release.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return shoppingLists == null ? 0:shoppingLists.size();
    }


    public class ShoppingListHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.adaper_shoppingList_remove) ImageView removeButton;
        @Bind(R.id.adaper_shoppingList_name) TextView nameView;
        @Bind(R.id.adaper_shoppingList_number) TextView countView;
        @Bind(R.id.adaper_shoppingList_isOnList) ImageView isOnListImageView;
        @Bind(R.id.adaper_shoppingList_archive) ImageView archiveButton;
        private View itemView;

        public ShoppingListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public View getItemView() {
            return itemView;
        }

        public ImageView getRemoveButton() {
            return removeButton;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getCountView() {
            return countView;
        }

        public ImageView getIsOnListImageView() {
            return isOnListImageView;
        }

        public ImageView getArchiveButton() {
            return archiveButton;
        }
    }

    /**
     * onItemClicked fires on a row tap in mode 0 and on a long press in mode 1; onItemToggled
     * fires only in mode 1; the remove and archive callbacks fire only in mode 0.
     */
    public interface ShoppingListListener{
        void onItemClicked(ShoppingList shoppingList);
        void onItemToggled(ShoppingList shoppingList);
        void onRemoveClicked(ShoppingList shoppingList);
        void onArchiveClicked(ShoppingList shoppingList);
    }
}
