/*
 * Shows search results with two kinds of row. Product items become SimpleProductView rows with a
 * cart presenter, and the other listed types use a two-line text-and-image row. getItemViewType
 * maps each item's type string to an ItemType id, and onCreateViewHolder maps that id back to
 * choose a holder. onBindViewHolder hands the item to the holder, which draws it. context and
 * inflater are package fields that must be set before rows are created; items starts as an empty
 * list.
 */
package pl.com.ralmetra.centauros4.search.adapters;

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

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.cart.ProductCartPresenter;
import pl.com.ralmetra.centauros4.basic.views.SimpleProductView;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.search.enums.ItemType;
import pl.com.ralmetra.centauros4.search.model.SearchItem;

public class SearchItemAdapter extends RecyclerView.Adapter<SearchViewHolder> {

    Context context;
    LayoutInflater inflater;
    private List<SearchItem> items = new ArrayList<>();

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchViewHolder holder = null;

        // Seven of the eight cases here create the same two-line holder. holder stays null if
        // getById returns an ItemType that has no case.
        switch (ItemType.getById(viewType)) {
            case TYPE_PRODUCT:
                // Built in code from context, not inflated, so no layout params from parent are
                // applied to it.
                SimpleProductView simpleProductView = new SimpleProductView(context);
                simpleProductView.setProductLayout(R.layout.simple_product);
                holder = new ProductViewHolder(simpleProductView);
                break;
            case TYPE_ARTICLE:
                holder = new SearchArticleViewHolder(inflater.inflate(R.layout.viewholder_search_twoline, parent, false));
                break;
            case TYPE_CONTEST:
                holder = new SearchArticleViewHolder(inflater.inflate(R.layout.viewholder_search_twoline, parent, false));
                break;
            case TYPE_SHOP:
                holder = new SearchArticleViewHolder(inflater.inflate(R.layout.viewholder_search_twoline, parent, false));
                break;
            case TYPE_PAGE:
                holder = new SearchArticleViewHolder(inflater.inflate(R.layout.viewholder_search_twoline, parent, false));
                break;
            case TYPE_SUGGESTION:
                holder = new SearchArticleViewHolder(inflater.inflate(R.layout.viewholder_search_twoline, parent, false));
                break;
            case TYPE_COMPANY:
                holder = new SearchArticleViewHolder(inflater.inflate(R.layout.viewholder_search_twoline, parent, false));
                break;
            case TYPE_ALL:
                holder = new SearchArticleViewHolder(inflater.inflate(R.layout.viewholder_search_twoline, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // Binding goes through setItem so the holder keeps the item for its click handler. No
        // listener is passed to holders here, so taps on these rows report nothing.
        holder.setItem(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The id returned here must be one that getById maps back to a handled case in
        // onCreateViewHolder.
        SearchItem searchItem = items.get(position);
        ItemType type = ItemType.getByType(searchItem.getType());
        return type.getItemId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SearchArticleViewHolder extends SearchViewHolder {
        @Bind(R.id.search_item_name)
        TextView nameTextView;
        @Bind(R.id.search_item_description)
        TextView detailsTextView;
        @Bind(R.id.search_item_image)
        ImageView imageView;

        public SearchArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(SearchItem item) {
            nameTextView.setText(item.getName());
            // getContent is parsed as HTML, so its tags render as styling instead of appearing as
            // text.
            detailsTextView.setText(Html.fromHtml(item.getContent()));

            // The picture value is appended to a fixed host prefix, so getSmallPictureUrl must be
            // a path relative to that host.
            Picasso.with(context).load("https://shop.example" + item.getSmallPictureUrl()).into(imageView);
        }
    }

    public class ProductViewHolder extends SearchViewHolder {
        public SimpleProductView productView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // This cast holds because onCreateViewHolder builds product holders around a
            // SimpleProductView.
            productView = (SimpleProductView) itemView;
        }

        @Override
        public void bind(SearchItem item) {
            // A new ProductCartPresenter is built on every bind from the product just set, so the
            // cart controls act on this row's product.
            productView.setProduct(Product.fromSearchItem(item));
            productView.getCartView().setCartViewAdapter(new ProductCartPresenter(context, productView.getProduct()));

        }
    }

}
