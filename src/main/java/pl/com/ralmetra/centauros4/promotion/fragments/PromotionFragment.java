/*
 * Shows promotion magazine modules in a grid, fetched page by page from PromotionService with the
 * sort and category taken from the injected sortModel. Both onViewCreated and the endless scroll
 * listener go through loadMoreIfNeeded, which calls loadPage only while canLoad is set and page
 * has not passed pageCount. A successful response appends modules, reorders double-width ones,
 * advances page and passes the product count to the parent fragment. A "deliveryChanged" broadcast
 * bumps requestGeneration and restarts from page one.
 */
package pl.com.ralmetra.centauros4.promotion.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.EndlessScrollListener;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.host.PositionListener;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;
import pl.com.ralmetra.centauros4.news.fragments.ProductListView;
import pl.com.ralmetra.centauros4.promotion.adapters.MagazineAdapter;
import pl.com.ralmetra.centauros4.promotion.model.MagazineModule;
import pl.com.ralmetra.centauros4.promotion.model.MagazinePage;
import pl.com.ralmetra.centauros4.promotion.model.PromotionSortModel;
import pl.com.ralmetra.centauros4.promotion.views.PromotionView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Paged grid of magazine modules. The span lookup gives the full span when adapter.getItemViewType returns 2 and
 * one cell otherwise, so those items fill a whole row.
 */
public class PromotionFragment extends FabMenuFragment implements ProductListView, MagazineAdapter.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView from fragment_products_list3.
     */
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

    /**
     * Injected in onCreate; api sends the page requests, and sortModel supplies their sort id and
     * category id.
     */
    PromotionService api;
    ProductService session;
    PromotionSortModel sortModel;

    /**
     * Requested column count: 2 at start, changed by setColumns, and also the span given to items
     * of view type 2.
     */
    private int spanCount = 2;
    private GridLayoutManager layoutManager;

    private MagazineAdapter adapter;

    /**
     * Paging state: page is the next page to request and pageCount is the total from the last
     * response; requests stop once page passes pageCount.
     */
    int pageSize = 20;
    int page = 1;
    int pageCount = 1;

    /**
     * Cleared while a request is pending, so scroll events cannot queue a second request for the
     * same page.
     */
    boolean canLoad = true;
    // Bumped when the list restarts, so responses to earlier requests are ignored.
    private int requestGeneration;

    PromotionView listener;

    PositionListener callback;

    private EndlessScrollListener scrollListener;

    private int productsCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_products_list3, null);

        ButterKnife.bind(this, rootView);

        // The adapter outlives the view, so modules already loaded reappear when the view is
        // recreated; the layout manager and scroll listener are rebuilt each time.
        if (adapter == null) {
            adapter = createAdapter();
        }

        layoutManager = new GridLayoutManager(getContext(), getColumns());

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 2: return spanCount;
                    default: return 1;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);

        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int totalItemsCount) {
                loadMoreIfNeeded();
            }
        };

        recyclerView.addOnScrollListener(scrollListener);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    private MagazineAdapter createAdapter() {
        MagazineAdapter adapter = new MagazineAdapter(getActivity(), this);
        // The small product layout matches the two-column start; setColumns swaps it.
        adapter.setProductLayoutId(R.layout.simple_product_small);
        return adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first load is started here, and only when the kept adapter is empty.
        if (adapter.getItemCount() == 0)
            loadMoreIfNeeded();
    }

    public void hideProgress() {
        loadStandardProgressBar.setVisibility(View.GONE);
        loadMoreProgressBar.setVisibility(View.GONE);
    }

    public void updateProgress() {
        if (loadStandardProgressBar != null && loadMoreProgressBar != null) {
            // An empty list shows the standard loader; otherwise the load-more loader is shown.
            if (getLoadedCount() == 0) {
                loadStandardProgressBar.setVisibility(View.VISIBLE);
                loadMoreProgressBar.setVisibility(View.GONE);
            } else {
                loadStandardProgressBar.setVisibility(View.GONE);
                loadMoreProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    public int getLoadedCount() {
        return adapter != null ? adapter.getModules().size() : 0;
    }

    public void addModules(List<MagazineModule> modules) {
        adapter.getModules().addAll(modules);
        // Reordering runs over the whole list, not just the new page, so a double module can move
        // across a page boundary.
        arrangeDoubleModules(adapter.getModules());
        adapter.notifyDataSetChanged();
    }

    public void reload(boolean showWarning) {

        // Back to the first page; pageCount 1 lets page <= pageCount pass until the server sends
        // the real total.
        page = 1;
        pageCount = 1;

        adapter.getModules().clear();
        adapter.notifyDataSetChanged();

        loadMoreIfNeeded();
    }

    public void loadMoreIfNeeded() {
        // Example: after three successful pages with pageCount 3, page is 4 and no further request
        // is sent.
        if (canLoad && page <= pageCount) {
            loadPage();
        }
    }

    BroadcastReceiver deliveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Dropping any pending response through the generation bump and setting canLoad lets
            // reload start a request at once; that request clears canLoad, so the following
            // loadPage only refreshes the progress bars.
            page = 1;
            pageCount = 1;
            requestGeneration++;
            canLoad = true;

            reload(true);
            loadPage();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getActivity().registerReceiver(deliveryReceiver, new IntentFilter("deliveryChanged"));

        // These casts throw ClassCastException when getActivity() does not implement PromotionView or getParentFragment()
        // does not implement PositionListener.
        listener = (PromotionView) getActivity();
        callback = (PositionListener) getParentFragment();
    }

    @Override
    public void onDetach() {
        // Pairs with the registration in onAttach.
        getActivity().unregisterReceiver(deliveryReceiver);
        super.onDetach();

        listener = null;
        callback = null;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    private void loadPage() {
        updateProgress();
        if (canLoad) {
            canLoad = false;
            // Captured so the callbacks can tell whether the list was restarted while this request
            // was pending.
            final int generation = requestGeneration;

            // Page size is fixed at 20; the activity must implement ResponseHost or the cast
            // throws.
            api.getMagazinePages(pageSize, page, sortModel.getSortType().getSortId(), sortModel.getCategory().getId()).enqueue(new ApiResponseCallback<MagazinePage.ServerResponse>(((ResponseHost) getActivity())) {

                @Override
                public void onSuccess(MagazinePage.ServerResponse model, Response<MagazinePage.ServerResponse> response, Call<MagazinePage.ServerResponse> call) {
                    // A stale response adds nothing and leaves the paging state untouched.
                    if (generation != requestGeneration) {
                        return;
                    }
                    addModules(model.getValue().getModules());
                    pageCount = model.getValue().getPageCount();

                    page++;

                    canLoad = true;


                    // The product count is passed on only while callback is set, that is between
                    // onAttach and onDetach.
                    if (callback != null) {
                        productsCount = model.getValue().getProductsCount();
                        callback.onPositionSelected(productsCount);
                    }
                }

                @Override
                public void showWarnings(MagazinePage.ServerResponse model, List<String> warnings) {
                    // A warning response reports zero products to the parent fragment.
                    super.showWarnings(model, warnings);
                    if (callback != null)
                        callback.onPositionSelected(0);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // The progress bars are hidden for stale requests too, but canLoad is restored
                    // only for the current generation, leaving it to the request that replaced
                    // this one.
                    hideProgress();
                    if (generation == requestGeneration) {
                        canLoad = true;
                    }
                }
            });
        }
    }

    @Override
    public int getTotal() {
        return productsCount;
    }

    @Override
    public void setColumns(int count) {
        spanCount = count;
        // 1 gives a single-column list with the full product layout; any other value gives two
        // columns with the small layout, while spanCount keeps the value passed.
        if (count == 1) {
            layoutManager.setSpanCount(1);
            adapter.setProductLayoutId(R.layout.simple_product);
        } else {
            layoutManager.setSpanCount(2);
            adapter.setProductLayoutId(R.layout.simple_product_small);
        }
    }

    @Override
    public int getColumns() {
        return spanCount;
    }

    // Moves double-width modules back until each one starts on an even grid column.
    void arrangeDoubleModules(List<MagazineModule> modules) {

        boolean changed;

        // Repeats full passes until one makes no move, because each move changes the cell count
        // seen by later modules. Example with S single and D double: in [S, D, S] one cell
        // precedes D, so D swaps with S to give [D, S, S], and the next pass moves nothing.
        do {
            changed = false;
            for (int i = 0; i < modules.size(); i++) {
                if (modules.get(i).isDoubleModule() && !isBalanced(i, modules)) {
                    changed = true;
                    // Removing the item at i-1 and inserting it at i swaps it with the double
                    // module; i is never 0 here, because isBalanced returns true at position 0,
                    // where no cells precede it.
                    modules.add(i, modules.remove(i - 1));
                }
            }
        } while (changed);
    }

    // True when the modules before the position fill an even number of grid cells.
    private boolean isBalanced(int position, List<MagazineModule> modules) {

        // The last module counts as balanced whatever precedes it, so a trailing double module
        // stays in place.
        if (position == modules.size() - 1)
            return true;

        int count = 0;
        for (MagazineModule module : modules.subList(0, position)) {
            // Single modules take one cell and double ones two; for example, [D, S] before a
            // position gives 3, which is odd, so that position is not balanced.
            count += module.isDoubleModule() ? 2 : 1;
        }
        return count % 2 == 0;
    }

    @Override
    public void onItemClick(MagazineModule module, RecyclerView.ViewHolder holder) {

        // The module's own picture is used when set; otherwise the product's medium picture URL is
        // used.
        String imageUrl = module.getPictureUrl() != null ? module.getPictureUrl() : module.getProduct().getMediumPictureUrl();

        // The host activity shows the product from the clicked holder with the chosen image.
        listener.showProductInHolder(module.getProduct(), holder, imageUrl);
    }
}
