/*
 * Requests ten random promotion products for the current shop and shows them in a horizontal list,
 * loading once the view exists and again on show() whenever the list is still empty. The injected
 * api and settings feed the request, and product clicks go to the host activity, which must
 * implement PromotionView.
 */
package pl.com.ralmetra.centauros4.promotion.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.HorizontalProductListFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.scroll.VisibleItem;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.promotion.views.PromotionView;

import retrofit2.Call;
import retrofit2.Response;

public class PromotionProductsFragment extends HorizontalProductListFragment implements VisibleItem {

    ProductService session;
    PromotionService api;
    DeliveryHelper settings;

    PromotionView listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate here, so the injected fields are already set while the
        // parent runs.
        CentaurosApp.get(getContext()).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // show() loads only while the list is empty, so returning to a view that already has
        // products sends no request.
        show();
    }

    private void loadProducts() {
        // onDataLoaded runs before the request is queued, and onDataCleared runs when the callback
        // completes, ahead of the base onComplete.
        onDataLoaded();
        // The shop id comes from the injected DeliveryHelper, and the count is fixed at 10; the
        // activity must implement ResponseHost or the cast throws.
        api.getRandomPromotionProducts(settings.getShopId(), 10).enqueue(new ApiResponseCallback<Product.ListServerResponse>(((ResponseHost) getActivity())) {
            @Override
            public void onSuccess(Product.ListServerResponse model, Response<Product.ListServerResponse> response, Call<Product.ListServerResponse> call) {
                addProducts(model.getValue());
            }

            @Override
            public void onComplete() {
                onDataCleared();
                super.onComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the context does not implement PromotionView.
        listener = (PromotionView) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onProductClicked(Product product, RecyclerView.ViewHolder holder) {
        super.onProductClicked(product, holder);
        // The product's medium picture URL is passed along with the clicked holder.
        listener.showProductInHolder(product, holder, product.getMediumPictureUrl());
    }

    @Override
    public void show() {
        if (getProductCount() == 0)
            loadProducts();
    }

    @Override
    public boolean isLoaded() {
        // Reports loaded as soon as any product was added, which is the same test show() uses to
        // skip loading.
        return getProductCount() != 0;
    }

    @Override
    public View getContentView() {
        // Uses Fragment.getView, so it is null before onCreateView and after the view is
        // destroyed.
        return getView();
    }
}
