/*
 * Shows a horizontal strip of products fetched from NewsApi.getRandomNews for the current shop.
 * onViewCreated calls show, which loads only while the list is empty, so a re-created view that
 * still has products does not fetch again. Product taps go to the host activity as BasicView.
 * isLoaded and getContentView answer the VisibleItem interface.
 */
package pl.com.ralmetra.centauros4.news.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.HorizontalProductListFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.NewsApi;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.scroll.VisibleItem;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

public class ProductSmallListFragment extends HorizontalProductListFragment implements VisibleItem {

    NewsApi productApi;
    DeliveryHelper settings;
    BasicView listener;
    AppBroadcaster adapterSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so productApi and settings are already set while
        // the base class's onCreate runs.
        CentaurosApp.get(getContext()).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter.setProductViewType(R.layout.simple_product_small_horizontal);
        show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadProducts() {
        onDataLoaded();
        Call<Product.ListServerResponse> call;
        // Each call sends a new request; show's empty check is what decides whether this method
        // runs.
        call = productApi.getRandomNews(10, settings.getShopId());
        call.enqueue(new ApiResponseCallback<Product.ListServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(Product.ListServerResponse value, Response<Product.ListServerResponse> response, Call<Product.ListServerResponse> call) {
                ProductSmallListFragment.this.addProducts(value.getValue());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Pairs with the onDataLoaded call made at the start of the load.
                ProductSmallListFragment.this.onDataCleared();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BasicView, or this cast throws ClassCastException.
        listener = (BasicView) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onProductClicked(Product product, RecyclerView.ViewHolder holder) {
        listener.showProductInHolder(product, holder, product.getMediumPictureUrl());
    }

    @Override
    public void show() {
        // If the response held no products the list stays empty, so a later show requests again.
        if (getProductCount() == 0) {
            loadProducts();
        }
    }

    @Override
    public boolean isLoaded() {
       // True once at least one product has been added.
       return getProductCount() != 0;
    }

    @Override
    public View getContentView() {
        return getView();
    }
}
