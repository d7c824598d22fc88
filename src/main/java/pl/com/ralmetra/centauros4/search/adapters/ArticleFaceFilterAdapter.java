/*
 * Lists facet filter entries. Each row shows the name with its count, plus an expand icon when the
 * entry has deeper levels. Tapping a row reports its current item to the FilterClickListener as a
 * selection, and tapping the icon reports it as an expand request. items, context and listener are
 * package fields assigned from outside the class; they must be set before the RecyclerView creates
 * or counts rows.
 */
package pl.com.ralmetra.centauros4.search.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.search.model.ArticleFacetFilterItem;

public class ArticleFaceFilterAdapter extends RecyclerView.Adapter<ArticleFaceFilterAdapter.ArticleFaceFilterViewHolder> {
    ArticleFacetFilterItem.List items;
    Context context;

    FilterClickListener listener;

    /**
     * Inflates against parent without attaching, so RecyclerView adds the view and parent's layout
     * params apply. viewType is ignored because every row uses the same layout.
     */
    public ArticleFaceFilterViewHolder createHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_category_item, parent, false);
        return new ArticleFaceFilterViewHolder(inflate);
    }

    public void bindHolder(ArticleFaceFilterViewHolder holder, int position) {
        ArticleFacetFilterItem item = items.get(position);
        holder.bind(item);

    }

    @Override
    public int getItemCount() {
        // Dereferences items, so the list has to be assigned before the adapter is attached.
        return items.size();
    }


    public interface FilterClickListener {
        void onFilterSelected(ArticleFacetFilterItem item);

        void onExpandClicked(ArticleFacetFilterItem item);
    }

    /**
     * An inner, non-static class, so the click handlers read the adapter's listener field at the
     * moment of the click.
     */
    public class ArticleFaceFilterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.category_item_name)
        TextView textView;
        @Bind(R.id.category_item_list)
        ImageView imageView;
        private ArticleFacetFilterItem filterItem;

        public ArticleFaceFilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These listeners are attached once per holder and read filterItem only when clicked.
            // A recycled holder therefore reports the item it was most recently bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFilterSelected(filterItem);
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onExpandClicked(filterItem);
                }
            });
        }

        public void bind(ArticleFacetFilterItem filterItem) {
            this.filterItem = filterItem;
            // Example: an item named Red with count 12 shows as "Red (12)".
            textView.setText(filterItem.getName() + " (" + filterItem.getCount() + ")");
            // INVISIBLE instead of GONE keeps the icon's space, so names on last-level rows line
            // up with the others.
            if (!filterItem.isLastLevel())
                imageView.setVisibility(View.VISIBLE);
            else
                imageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(ArticleFaceFilterViewHolder holder, int i) {
        bindHolder(holder, i);
    }

    @Override
    public ArticleFaceFilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }
}
