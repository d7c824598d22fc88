/*
 * RecyclerView adapter for a list of magazine modules. Each module shows either as a product card
 * or, for a double module, as a single image loaded by Picasso. getItemViewType picks the kind of
 * view, onCreateViewHolder builds a matching view, and onBindViewHolder fills it and passes taps
 * to the listener with the module and its holder. The module list belongs to the adapter, and
 * getModules returns it so callers can change its contents.
 */
package pl.com.ralmetra.centauros4.promotion.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.SimpleProductView;
import pl.com.ralmetra.centauros4.product.adapters.ProductBannerAdapter;
import pl.com.ralmetra.centauros4.promotion.model.MagazineModule;

public class MagazineAdapter extends RecyclerView.Adapter {
    OnItemClickListener listener;
    private List<MagazineModule> modules = new ArrayList<>();
    /**
     * This layout id also serves as the product view type, while 2 is reserved for double modules,
     * so the two values must differ.
     */
    private int productLayoutId = R.layout.simple_product_small;

    Context context;
    public interface OnItemClickListener{
        void onItemClick(MagazineModule module, RecyclerView.ViewHolder holder);
    }

    public MagazineAdapter(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Stays null for any view type other than the two that getItemViewType returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == productLayoutId) {
            final SimpleProductView productView = new SimpleProductView(context);
            productView.setProductLayout(productLayoutId);
            holder = new ProductBannerAdapter.ProductViewHolder(productView);
        } else if (viewType == 2) {
            ImageView imageView = new ImageView(context);
            // The minimum size keeps the image slot large before Picasso delivers the bitmap.
            // adjustViewBounds then lets the view follow the picture's aspect ratio.
            imageView.setMinimumHeight(900);
            imageView.setMinimumWidth(200);
            imageView.setAdjustViewBounds(true);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
            // toString override only calls super.
            holder = new RecyclerView.ViewHolder(imageView) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }

        return holder;
    }

    // double modules are shown as a single picture (view type 2)
    @Override
    public int getItemViewType(int position) {
        return modules.get(position).isDoubleModule() ? 2 : productLayoutId;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final MagazineModule module = modules.get(position);
        // The branch uses the view type, not the holder class, so each cast matches what
        // onCreateViewHolder built for that type.
        if (getItemViewType(position) == productLayoutId) {
            ((ProductBannerAdapter.ProductViewHolder) holder).bind(module.getProduct(), this.context);
        } else if (getItemViewType(position) == 2) {
            ImageView icon = (ImageView) holder.itemView;
            Picasso.with(this.context)
                    .load(module.getPictureUrl()).into(icon);
        }

        // A new listener is set on every bind and replaces the one from the holder's earlier
        // position, so a tap reports the module bound now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(module, holder);
            }
        });
    }

    /**
     * Call this before holders are created. Product holders that already exist keep the layout
     * they were built with.
     */
    public void setProductLayoutId(int productLayoutId) {
        this.productLayoutId = productLayoutId;
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }


    public List<MagazineModule> getModules() {
        return modules;
    }

}
