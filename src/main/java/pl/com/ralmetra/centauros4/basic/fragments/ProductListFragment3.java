/*
 * Shows products and banners in a RecyclerView grid whose column count can change at runtime, with
 * a main loader, a load-more loader and an empty-state text around it. onCreateView binds the
 * views, builds a GridLayoutManager, creates a ProductBannerAdapter from buildItems() and attaches
 * an endless-scroll listener that asks for more data through notifyCallback(). The overridden data
 * hooks switch the loaders and the empty text. refreshItems() swaps in a fresh item list, and this
 * also runs on each resume. setSpanCount() keeps the grid's columns and the adapter's product
 * layout in step.
 */
package pl.com.ralmetra.centauros4.basic.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.product.adapters.ProductBannerAdapter;
import pl.com.ralmetra.centauros4.product.model.Product;

public class ProductListFragment3 extends ProductBannerListFragment implements ProductBannerListFragment.Callback2 {

    @Bind(R.id.products_recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.products_loader)
    ProgressBar loadStandardProgressBar;

    @Bind(R.id.products_loader_more)
    ProgressBar loadMoreProgressBar;

    @Bind(R.id.products_empty)
    TextView epmtyTextView;

    @Bind(R.id.list_title)
    TextView listTitle;

    BasicView basicView;

    /**
     * Starts at one column, so the first layout is a single-column list using simple_product.
     */
    private int spanCount = 1;
    private LinearLayoutManager layoutManager;
    protected ProductBannerAdapter adapter;
    private EndlessScrollListener scrollListener;

    public ProductListFragment3() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from a container are not applied to the
        // root.
        View result = inflater.inflate(R.layout.fragment_products_list3, null);
        ButterKnife.bind(this, result);
        // The layout manager must exist before setupAdapter(), because setSpanCount() casts and
        // updates it.
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Full-width rows take spanCount cells and everything else takes one. With 2 columns,
            // a view type -1 row fills the line and products pair up beside each other. This reads
            // adapter, so it must not run before setupAdapter() has assigned it.
            @Override
            public int getSpanSize(int position) {
                // items of view type -1 span all columns
                switch (adapter.getItemViewType(position)) {
                    case -1:
                        return spanCount;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        setupAdapter();
        recyclerView.setAdapter(adapter);
        // The page number passed in is ignored; every load-more request simply goes to
        // notifyCallback().
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                notifyCallback();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        return result;
    }



    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Builds the adapter, then reapplies the current spanCount so the product layout matches the
     * column count, and finally registers this fragment for item clicks.
     */
    protected void setupAdapter() {
        adapter = show();
        this.setSpanCount(spanCount);
        adapter.setOnItemClickListener(this);
    }

    /**
     * The title view stays hidden until a title is set here.
     */
    protected void showTitle(String title) {
        this.listTitle.setText(title);
        this.listTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProductsChanged(int total, Product.List products) {
    }

    private ProductBannerAdapter show() {
        return new ProductBannerAdapter(this.buildItems(), this.getContext());
    }

    /**
     * Rebuilds the whole list from buildItems() and redraws every row; it does not compute a diff.
     */
    @Override
    public void refreshItems() {
        adapter.setItems(this.buildItems());
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts 2 to 4 use the small product layout. A count outside 1 to 4 still changes the grid
     * but keeps whichever product layout was set before.
     */
    public void setSpanCount(int columns) {
        spanCount = columns;
        switch (columns) {
            case 1:
                adapter.setProductViewType(R.layout.simple_product);
                break;
            case 2:
            case 3:
            case 4:
                adapter.setProductViewType(R.layout.simple_product_small);
                break;
        }
        ((GridLayoutManager) layoutManager).setSpanCount(columns);
        adapter.notifyDataSetChanged();
    }

    /**
     * The empty text is shown before items are bound and hidden once binding finishes.
     */
    @Override
    public void onPreBind() {
        epmtyTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPostBind() {
        epmtyTextView.setVisibility(View.GONE);
    }

    @Override
    public void onDataCleared() {
        // Both loaders are hidden before the superclass clears its data.
        loadStandardProgressBar.setVisibility(View.GONE);
        loadMoreProgressBar.setVisibility(View.GONE);
        super.onDataCleared();
    }

    @Override
    public void onDataLoaded() {
        // The null check covers calls that arrive while the views are not bound.
        if (loadStandardProgressBar != null && loadMoreProgressBar != null) {
            // With no items yet, the full-screen loader shows; once items exist, only the bottom
            // load-more loader shows.
            if (buildItems().size() == 0) {
                loadStandardProgressBar.setVisibility(View.VISIBLE);
                loadMoreProgressBar.setVisibility(View.GONE);
            } else {
                loadStandardProgressBar.setVisibility(View.GONE);
                loadMoreProgressBar.setVisibility(View.VISIBLE);
            }
        }
        super.onDataLoaded();
    }

    @Override
    public void onProductClicked(Product product, RecyclerView.ViewHolder viewHolder) {
        // A registered callback takes precedence; basicView is used only without one, and with
        // neither the click does nothing.
        if (this.callback != null) {
            this.callback.onProductClicked(product, viewHolder);
        } else if (this.basicView != null) {
            this.basicView.showProductInHolder(product, viewHolder, product.getMediumPictureUrl());
        }
    }

    @Override
    public void onBannerClicked(MobileBanner banner, Intent intent) {

    }

    @Override
    public void onResume() {
        // Items are rebuilt before super.onResume() runs.
        this.refreshItems();
        super.onResume();
    }
}
