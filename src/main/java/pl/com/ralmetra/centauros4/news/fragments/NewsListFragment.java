/*
 * Shows one paged list of news products, picked by the NewsType given to newInstance, plus the
 * news banners. loadProducts requests one page at a time from NewsApi and appends each page. Each
 * request uses the shop id and the sort type and category from the injected NewsSortModel. The
 * loading flag allows only one request in flight, and currentPage and pageCount decide when paging
 * stops. A "deliveryChanged" broadcast, listened for between onAttach and onDetach, restarts
 * paging at page 1 and bumps requestGeneration so late responses are dropped. The server's total
 * goes to the parent fragment's PositionListener and is returned by getTotal.
 */
package pl.com.ralmetra.centauros4.news.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.banners.enums.BannerType;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.CoolsProductListFragment;
import pl.com.ralmetra.centauros4.basic.fragments.ProductBannerListFragment.Callback2;
import pl.com.ralmetra.centauros4.basic.host.PositionListener;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.api.NewsApi;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.news.interfaces.NewsSortCallback;
import pl.com.ralmetra.centauros4.news.enums.NewsType;
import pl.com.ralmetra.centauros4.news.enums.OrderType;
import pl.com.ralmetra.centauros4.news.model.NewsProductList;
import pl.com.ralmetra.centauros4.news.model.NewsSortModel;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

public class NewsListFragment extends CoolsProductListFragment implements Callback2, ProductListView {

    NewsSortModel sortModel;
    BannerApi bannerApi;
    NewsApi productApi;
    ProductService storeApi;
    DeliveryHelper settings;
    NewsSortCallback productListener;
    PositionListener countListener;
    /**
     * Page count reported by the server; it starts at 1 so the first request can go out, and a
     * response reporting 0 pages stops loadProducts and makes onResume fetch banners.
     */
    int pageCount = 1;
    /**
     * Next page to request; requests go out while currentPage <= pageCount, so with 3 pages, pages
     * 1, 2 and 3 are fetched and nothing is sent at 4.
     */
    int currentPage = 1;
    OrderType orderType = OrderType.NAME_A_Z;
    /**
     * True while no request is in flight; loadProducts clears it before enqueueing and onComplete
     * sets it back.
     */
    boolean loading = true;
    NewsType newsType;
    /**
     * total is the server's item count for the whole list; month is copied from each successful
     * response.
     */
    private int total, month;
    // Bumped when the list restarts, so responses to earlier requests are ignored.
    private int requestGeneration;
    // Reloads the list from the first page when the delivery settings change.
    private BroadcastReceiver deliveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            currentPage = 1;
            pageCount = 1;
            requestGeneration++;
            loading = true;
            clearData(true);
            loadProducts();
        }
    };

    /**
     * Stores the type by enum name under "type", which onCreate reads back with valueOf, so a
     * fragment must be built here or carry the same argument.
     */
    public static NewsListFragment newInstance(NewsType newsType) {
        NewsListFragment f = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("type", newsType.name());
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the arguments are missing or the stored name is not a NewsType constant.
        newsType = NewsType.valueOf(getArguments().getString("type"));
        // Fills sortModel, productApi, settings and the other injected fields, which every load
        // reads.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        setCallback(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A single column, with each product drawn from the news item layout.
        setColumns(1);
        adapter.setProductViewType(R.layout.simple_product_news);
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageCount is 0 only after a response reported no pages; loadProducts then sends nothing
        // more, so only banners are fetched.
        if (pageCount == 0) {
            onDataLoaded();
            loadBanners();
        }
        if (pageCount > 0 && getProductCount() == 0) {
            notifyCallback();
        }
    }

    private void loadProducts() {
        // Runs on every call; all paths below end in onDataCleared except the one where loading is
        // false or pageCount is 0.
        onDataLoaded();
        if (loading && pageCount > 0) {
            if (pageCount >= currentPage) {
                Call<NewsProductList.ServerResponse> call = null;
                // IsNewAny has no request here, so call stays null and the else branch ends the
                // load without one.
                switch (newsType) {

                    case IsNewAny:
                        break;
                    case IsNew:
                        call = productApi.getCurrentNews(settings.getShopId(), currentPage, sortModel.getSortType().getOrderVield(), sortModel.getSortType().getOrderDir(), sortModel.getCategory().getId());
                        break;
                    case IsNewSoon:
                        call = productApi.getSoonNews(settings.getShopId(), currentPage, sortModel.getSortType().getOrderVield(), sortModel.getSortType().getOrderDir(), sortModel.getCategory().getId());
                        break;
                    case IsNewPrevious:
                        call = productApi.getPreviousNews(settings.getShopId(), currentPage, sortModel.getSortType().getOrderVield(), sortModel.getSortType().getOrderDir(), sortModel.getCategory().getId());
                        break;
                }
                // No request is sent once the fragment is detached.
                if (call != null && !isDetached()) {
                    loading = false;
                    // Captured so both callbacks can tell whether the list was restarted while
                    // this request was running.
                    final int generation = requestGeneration;
                    call.enqueue(new ApiResponseCallback<NewsProductList.ServerResponse>((ResponseHost) getActivity()) {
                        @Override
                        public void onSuccess(NewsProductList.ServerResponse value, Response<NewsProductList.ServerResponse> response, Call<NewsProductList.ServerResponse> call) {
                            // A response to a request made before a delivery change is dropped, so
                            // old pages never mix into the reloaded list.
                            if (generation != requestGeneration) {
                                return;
                            }
                            // A null body ends the load without advancing currentPage, so the next
                            // call asks for the same page again.
                            if (value.getValue() == null) {
                                onDataCleared();
                                return;
                            }
                            total = value.getValue().getTotal();
                            if (value.getValue() != null) {
                                // Refreshed on every page, so paging ends as soon as currentPage
                                // passes the latest count.
                                pageCount = value.getValue().getPagesCount();
                                if (value.getValue().getProducts().size() > 0) {
                                    onPostBind();
                                }
                                if (total == 0) {
                                    onPreBind();
                                }
                            }
                            addProducts(value.getValue().getProducts());
                            // Advanced only after the page is added; after page 2 of 2,
                            // currentPage becomes 3 and the next loadProducts sends nothing.
                            currentPage++;
                            NewsListFragment.this.month = value.getValue().getMonth();
                            onDataCleared();

                            // Null when there is no parent fragment, because onAttach casts
                            // getParentFragment().
                            if (countListener != null) {
                                countListener.onPositionSelected(total);
                            }

                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // A stale request leaves loading as it is, so it cannot reopen loading
                            // while the restarted list's own request is in flight.
                            if (generation == requestGeneration) {
                                loading = true;
                            }
                        }
                    });
                } else {
                    onDataCleared();
                }
            } else {
                // currentPage has passed pageCount, so every page is already loaded.
                onDataCleared();
            }
        }
    }

    public void loadBanners() {
        // Banners for the AppNowosc page id are added as they arrive; this request does not check
        // requestGeneration.
        bannerApi.getMobileBanners(BannerType.AppNowosc.getPageId()).enqueue(new ApiResponseCallback<MobileBanner.ListServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(MobileBanner.ListServerResponse value, Response<MobileBanner.ListServerResponse> response, Call<MobileBanner.ListServerResponse> call) {
                addBanners(value.getValue());
            }
        });
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Null if there is no parent fragment; otherwise the parent must implement
        // PositionListener.
        countListener = (PositionListener) getParentFragment();
        // Throws ClassCastException if the activity does not implement NewsSortCallback. The
        // request callbacks also cast it to ResponseHost.
        productListener = (NewsSortCallback) getActivity();
        // Each attach registers the receiver once and onDetach unregisters it, so the two calls
        // must stay paired.
        getActivity().registerReceiver(deliveryReceiver, new IntentFilter("deliveryChanged"));

    }

    @Override
    public void onDetach() {
        countListener = null;
        productListener = null;
        // Unregistered before super.onDetach, while getActivity() still returns the activity.
        getActivity().unregisterReceiver(deliveryReceiver);
        super.onDetach();
    }


    @Override
    public void onProductsChanged(int pageCount, Product.List products) {
       // Every product change reported through the callback set in onCreate calls loadProducts,
       // which decides for itself whether a page is due.
       loadProducts();
    }

    @Override
    public void onProductClicked(Product product, RecyclerView.ViewHolder holder) {
        // Valid only while attached, because onDetach sets productListener to null.
        productListener.showProductInHolder(product, holder, product.getMediumPictureUrl());
    }
}
