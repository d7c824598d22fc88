/*
 * Lists the products related to one promotion product, which is passed in the arguments, fetched
 * from PromotionService with the current shop id and a limit of 1000. The list loads when the view
 * is created while empty, and again after each "deliveryChanged" broadcast, which the fragment
 * receives between onAttach and onDetach. Product clicks and warning responses go to the host
 * activity, which must implement BasicView.
 */
package pl.com.ralmetra.centauros4.promotion.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.ProductListFragment3;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

public class RelatedProductsFragment extends ProductListFragment3 {

    /**
     * Read from the arguments in onCreate; its id drives the request, and this product is itself
     * shown when the server answers with warnings.
     */
    Product product;

    PromotionService api;
    DeliveryHelper settings;
    BasicView listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A serializable Product must be stored under "product" in the arguments, because the request uses
        // its id.
        product = (Product) getArguments().getSerializable("product");

        // Injection runs after super.onCreate, so api and settings are not yet set while the
        // parent's onCreate runs.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips the request when products are already present.
        if (getProductCount() == 0)
            loadRelatedProducts();
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A "deliveryChanged" broadcast clears the list and reloads it for the current shop.
            clearData(true);
            loadRelatedProducts();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getActivity().registerReceiver(receiver, new IntentFilter("deliveryChanged"));
        // Throws ClassCastException when the context does not implement BasicView.
        listener = (BasicView) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        // Pairs with the registration in onAttach.
        getActivity().unregisterReceiver(receiver);
        super.onDetach();
    }

    private void loadRelatedProducts() {
        // onDataLoaded is called before queueing and onDataCleared in onComplete, ahead of the
        // base callback's own onComplete.
        onDataLoaded();
        api.getPromotionAlsoProducts(product.getId(), settings.getShopId(), 1000).enqueue(new ApiResponseCallback<Product.ListServerResponse>(((ResponseHost) getActivity())) {
            @Override
            public void onSuccess(Product.ListServerResponse model, Response<Product.ListServerResponse> response, Call<Product.ListServerResponse> call) {
                addProducts(model.getValue());
            }

            @Override
            public void onComplete() {
                onDataCleared();
                super.onComplete();
            }

            @Override
            public void showWarnings(Product.ListServerResponse model, List<String> warnings) {
                // On warnings the base handler is not called: this list is popped off the back
                // stack and the source product is opened instead, with a null holder.
                getActivity().getSupportFragmentManager().popBackStack();
                listener.showProductInHolder(product, null, product.getMediumPictureUrl());
            }
        });
    }

    @Override
    public void onProductClicked(Product product, RecyclerView.ViewHolder holder) {
        super.onProductClicked(product, holder);
        // Passes the clicked product's medium picture URL with its holder to the activity.
        listener.showProductInHolder(product, holder, product.getMediumPictureUrl());
    }
}
