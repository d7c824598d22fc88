/*
 * Feeds the search suggestion list and groups its rows under sticky headers. Each item's type
 * string becomes a view type through ItemType. That view type picks the holder in
 * onCreateViewHolder, the header id in getHeaderId and the header label in onBindHeaderViewHolder.
 * The adapter owns its items list and hands it out through getItems, so callers fill that list
 * directly and must notify the adapter themselves. Each bind passes the current
 * SuggestionClickListener to the holder, so a listener set later reaches rows as they are rebound.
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

import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.PriceComponentOneLine;
import pl.com.ralmetra.centauros4.search.enums.ItemType;
import pl.com.ralmetra.centauros4.search.model.SearchItem;

/**
 * The product, article and page types get their own holders. Suggestions and any other type
 * share the plain text suggestion holder.
 */
public class SearchSuggestionItemAdapter extends RecyclerView.Adapter<SearchViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Null until setOnItemClickListener is called; until then holders ignore taps.
     */
    SuggestionClickListener listener;
    Context context;
    private final List<SearchItem> items;

    private final LayoutInflater inflater;

    /**
     * The inflater is created once from the given context and reused for every row.
     */
    public SearchSuggestionItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(SuggestionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy. Changes made through it appear only after the adapter is
     * notified.
     */
    public List<SearchItem> getItems() {
        return items;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchViewHolder holder = null;

        switch (ItemType.getById(viewType)) {
            case TYPE_PRODUCT:
                holder = new SearchProductViewHolder(inflater.inflate(R.layout.viewholder_search_product, parent, false));
                break;
            case TYPE_ARTICLE:
                holder = new ArticleViewHolder(inflater.inflate(R.layout.adapter_simple_text_view, parent, false));
                break;
            case TYPE_PAGE:
                holder = new PageViewHolder(inflater.inflate(R.layout.adapter_simple_text_view, parent, false));
                break;
            case TYPE_SUGGESTION:
            default:
                holder = new SuggestionViewHolder(inflater.inflate(R.layout.adapter_simple_text_view, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        holder.setItem(items.get(position));
        // Assigned on every bind, so recycled holders always carry the adapter's current listener.
        holder.setListener(listener);
    }

    @Override
    public int getItemViewType(int position) {
        // A position at or past items.size() uses the empty string as its type instead of throwing
        // from get.
        String itemType = items.size() > position ? items.get(position).getType() : "";
        ItemType type = ItemType.getByType(itemType);
        return type.getItemId();
    }

    // Suggestions and products share the id -1; every other item uses its view type.
    @Override
    public long getHeaderId(int position) {
        // Rows with equal ids share one header. Example: an article row followed by a page row
        // gives two different ids, so a new header starts at the page.
        return getItemViewType(position) != ItemType.TYPE_SUGGESTION.getItemId() && getItemViewType(position) != ItemType.TYPE_PRODUCT.getItemId() ? getItemViewType(position) : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // setPadding takes pixels, not dp, so the header padding looks smaller on denser screens.
        TextView textView = new TextView(context);
        textView.setPadding(10, 10, 10, 10);
        textView.setBackgroundResource(R.color.grey_dark);
        // RecyclerView.ViewHolder is abstract, so an anonymous subclass is needed to create one
        // directly; its toString override changes nothing.
        return new RecyclerView.ViewHolder(textView) {
            @Override
            public String toString() {
                return super.toString();
            }
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types with no case keep the empty label, as do contest, shop, suggestion and company.
        // Suggestions and products share a header id, so the label of that group depends on the
        // row at the given position: a product row gives "Sprawdź produkty" and a suggestion row
        // gives an empty label.
        String name = "";
        switch (ItemType.getById(getItemViewType(position))) {
            case TYPE_PRODUCT:
                name = "Sprawdź produkty";
                break;
            case TYPE_ARTICLE:
                name = "Przeczytaj";
                break;
            case TYPE_CONTEST:
                name = "";
                break;
            case TYPE_SHOP:
                name = "";
                break;
            case TYPE_PAGE:
                name = "Sprawdź kategorie";
                break;
            case TYPE_SUGGESTION:
                name = "";
                break;
            case TYPE_COMPANY:
                name = "";
                break;
        }
        // This cast holds because onCreateHeaderViewHolder always returns a TextView as the item view.
        TextView v = (TextView) holder.itemView;
        v.setText(name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class SearchProductViewHolder extends SearchViewHolder {
        @Bind(R.id.vh_search_product_image)
        ImageView imageView;
        @Bind(R.id.vh_search_product_name)
        TextView textView;
        @Bind(R.id.vh_search_product_price)
        PriceComponentOneLine priceComponentOneLine;

        public SearchProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(SearchItem item) {
            // Picasso's centerCrop needs a target size, which fit takes from the image view's
            // measured bounds. Unlike SearchItemAdapter, the URL is loaded exactly as given.
            Picasso.with(context).load(item.getSmallPictureUrl()).centerCrop().fit().into(imageView);
            textView.setText(item.getName());
            // With a promotion, both prices are passed with the old price first; otherwise only
            // the current price is passed. The per-unit price is set in both cases.
            priceComponentOneLine.setHasPromoPrice(item.isPromotion());
            if (item.isPromotion()) {
                priceComponentOneLine.setPromoAndStandard(item.getOldPrice(), item.getPrice());
            } else {
                priceComponentOneLine.setStandardPrice(item.getPrice());
            }
            priceComponentOneLine.setPricePerUnit(item.getPricePerUnit());
        }
    }

    /**
     * This holder, PageViewHolder and SuggestionViewHolder bind the same way. Each casts its root
     * view, so the root of adapter_simple_text_view must be a TextView.
     */
    public class ArticleViewHolder extends SearchViewHolder {

        public ArticleViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SearchItem item) {
            TextView v = (TextView) itemView;
            v.setText(item.getName());
        }
    }

    /**
     * Binds exactly like ArticleViewHolder; it differs only in type, which onCreateViewHolder
     * chooses for page items.
     */
    public class PageViewHolder extends SearchViewHolder {

        public PageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SearchItem item) {
            TextView v = (TextView) itemView;
            v.setText(item.getName());
        }
    }

    /**
     * Used for suggestion items and, through the default branch, for any type that has no holder
     * of its own.
     */
    public class SuggestionViewHolder extends SearchViewHolder {
        public SuggestionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SearchItem item) {
            TextView v = (TextView) itemView;
            v.setText(item.getName());
        }
    }

    /**
     * Called by SearchViewHolder with the tapped row's bound item and the holder itself.
     */
    public interface SuggestionClickListener {
        void onSuggestionClicked(SearchItem item, RecyclerView.ViewHolder holder);
    }
}
