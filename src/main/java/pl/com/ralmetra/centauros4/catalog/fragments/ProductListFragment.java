/*
 * Loads products into the inherited list in pages of 20 and reports the total to the host.
 * loadProducts uses the catalog listing when the SortModel has no query and the search endpoint
 * otherwise, and passes the same filters to both. Either callback appends the page, stores the
 * server's total and re-enables loading in onComplete. onViewCreated requests the first page, and
 * onProductsChanged and notifyCallback request further pages. All of these paths share the canLoad
 * flag and totalItems, which keep at most one request running and stop loading once the total is
 * reached.
 */
package pl.com.ralmetra.centauros4.catalog.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.CoolsProductListFragment;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.api.SearchService;
import pl.com.ralmetra.centauros4.catalog.callbacks.CatalogCallbacks;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.product.model.ProductsResponse;
import pl.com.ralmetra.centauros4.search.enums.ItemType;
import pl.com.ralmetra.centauros4.search.model.SearchItem;
import pl.com.ralmetra.centauros4.search.model.SearchResult;

import retrofit2.Call;
import retrofit2.Response;

public class ProductListFragment extends CoolsProductListFragment {

    /**
     * The total from the last successful response. It is 0 until a response arrives, and while it
     * is 0 the count check does not block loading.
     */
    private int totalItems;
    ProductService productService;
    BannerApi bannerService;
    SearchService searchService;
    DeliveryHelper session;
    SortModel sortModel;
    CatalogCallbacks listener;
    /**
     * Cleared when a request starts and set again in that request's onComplete, so calls made in
     * between are dropped, not queued.
     */
    boolean canLoad = true;

    public static ProductListFragment newInstance() {
        Bundle args = new Bundle();
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Offset 0 asks for the first page. sortModel and the services are already set because
        // onCreate injected them.
        loadProducts(0);
        initEmptyState();
        // A column count of 0 is treated as unset and replaced with two columns.
        if (getColumns() == 0) {
            setColumns(2);
        }
    }

    @Override
    public void onProductsChanged(final int added, final Product.List products) {
        super.onProductsChanged(added, products);
        // The number of added items becomes the next offset.
        loadProducts(added);
    }

    private void initEmptyState() {

    }

    @Override
    public void notifyCallback() {
        super.notifyCallback();
        // The current product count is used as the offset, so a list holding 40 items asks for
        // items from 40 onward.
        loadProducts(getProductCount());
    }

    // Requests the next page unless a request is running or everything is already loaded
    public void loadProducts(int offset) {
        // For example, with 40 products loaded and a total of 45, the next page is requested; at
        // 45 of 45 the call does nothing.
        if (canLoad && (getProductCount() < totalItems || totalItems == 0)) {
            canLoad = false;
            onDataLoaded();
            // A null query selects the catalog listing; a non-null query goes to search.
            if (sortModel.getQuery() == null) {
                // Both branches read sortModel.getCategory().getId(), so the model must hold a
                // category. Both request 20 items per page.
                productService.getProducts(
                    sortModel.getSortType().getFilterId(), 20,
                    offset,
                    sortModel.getCategory().getId(),
                    sortModel.getPriceFrom(),
                    sortModel.getPriceTo(),
                    sortModel.getBrands(),
                    sortModel.getFromAvgRating(),
                    sortModel.getStatus(), session.getShopId()).enqueue(
                    new ApiResponseCallback<ProductsResponse.ServerResponse>((ResponseHost) getActivity()) {
                        @Override
                        public void onSuccess(final ProductsResponse.ServerResponse response,
                            final Response<ProductsResponse.ServerResponse> httpResponse,
                            final Call<ProductsResponse.ServerResponse> call) {
                            addProducts(response.getValue().getProductList());
                            // Every page replaces the stored total, so a changed server count
                            // takes effect at once.
                            totalItems = response.getValue().getTotal();
                            // listener is null once onDetach() has run, and a response can
                            // arrive after that.
                            if (listener != null) {
                                listener.updateProductCount(totalItems);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Until this runs, every loadProducts call is ignored.
                            canLoad = true;
                            super.onComplete();
                            onDataCleared();
                        }

                        @Override
                        public void showErrors(final ProductsResponse.ServerResponse response,
                            final List<String> errors) {
                            if (listener != null) {
                                listener.updateProductCount(0);
                            }
                            // getView is null once the view has been destroyed, so the message
                            // appears only while the fragment has a view. This path does not call
                            // the base showErrors.
                            if (getView() != null) {
                                Snackbar.make(getView(), "Brak wyników wyszukiwania", 0)
                                    .setAction("zamknij", null).show();
                            }
                        }
                    });
            } else {
                searchService.searchProducts(sortModel.getQuery(), 20, offset,
                    sortModel.getSortType().getFilterId(), ItemType.TYPE_PRODUCT.getType(), null,
                    sortModel.getPriceFrom(), sortModel.getPriceTo(),
                    sortModel.getCategory().getId(), sortModel.getStatus(),
                    sortModel.getBrands(), sortModel.getFromAvgRating(), null, session.getShopId())
                    .enqueue(new ApiResponseCallback<SearchResult.ServerResponse>((ResponseHost) getActivity()) {


                        @Override
                        public void onSuccess(final SearchResult.ServerResponse response,
                            final Response<SearchResult.ServerResponse> httpResponse,
                            final Call<SearchResult.ServerResponse> call) {
                            List<SearchItem> items = response.getValue().getItems();
                            Product.List list = new Product.List();
                            // Search results are converted one by one into Product objects, so
                            // addProducts receives the same list type as on the catalog path.
                            for (SearchItem item : items) {
                                list.add(Product.fromSearchItem(item));
                            }

                            addProducts(list);
                            // Search responses carry the total in getTotalCount, not getTotal.
                            totalItems = response.getValue().getTotalCount();
                            if (listener != null) {
                                listener.updateProductCount(totalItems);
                            }
                        }

                        @Override
                        public void onComplete() {
                            canLoad = true;
                            super.onComplete();
                            onDataCleared();
                        }

                        @Override
                        public void showErrors(final SearchResult.ServerResponse response,
                            final List<String> errors) {
                            // Unlike on the catalog path, the base error handling runs here before
                            // the count is reset to 0.
                            super.showErrors(response, errors);
                            if (listener != null) {
                                listener.updateProductCount(0);
                            }
                        }
                    });
            }
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement CatalogCallbacks.
        listener = ((CatalogCallbacks) context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onProductClicked(final Product product, final RecyclerView.ViewHolder holder) {
        super.onProductClicked(product, holder);
        listener.showProductInHolder(product, holder, product.getMediumPictureUrl());
    }

    @Override
    public void onBannerClicked(final MobileBanner banner, final Intent intent) {
        super.onBannerClicked(banner, intent);
        // Starts the activity that the supplied intent describes, after the base handling.
        startActivity(intent);
    }
}
