/*
 * Shows a horizontal list of products that are also on promotion with a given product. onCreate
 * reads the product id and injects the services. onViewCreated binds views, picks the small
 * horizontal item layout and starts the request. A successful response adds products and shows the
 * title only while the fragment is attached to its host. The base class's onDataCleared is then
 * called from onComplete. Product clicks go to the host activity, which it treats as a BasicView.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.HorizontalProductListFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

public class PromotionProductsFragmentDetail extends HorizontalProductListFragment {

    @Inject
    PromotionService productListApi;
    @Inject
    DeliveryHelper session;

    /**
     * Read from the "productId" argument in onCreate; it stays 0 if newInstance was not used to
     * set it.
     */
    private int productId;

    /**
     * The host activity, cast in onAttach and set to null in onDetach; onSuccess also uses it to
     * tell whether the fragment is still attached.
     */
    BasicView listener;

    public static PromotionProductsFragmentDetail newInstance(int productId) {
        Bundle args = new Bundle();
        PromotionProductsFragmentDetail fragment = new PromotionProductsFragmentDetail();
        args.putInt("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        productId = getArguments().getInt("productId");
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // parent's onCreate runs.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        adapter.setProductViewType(R.layout.simple_product_small_horizontal);
        show();
    }


    private void show() {
        // The request passes the product id, the shop id from DeliveryHelper and the fixed value
        // 10. The callback takes the activity cast to ResponseHost, so a host that does not
        // implement it fails here with a ClassCastException.
        productListApi.getPromotionAlsoProducts(productId, session.getShopId(), 10).enqueue(new ApiResponseCallback<Product.ListServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(Product.ListServerResponse serverResponse, Response<Product.ListServerResponse> raw, Call<Product.ListServerResponse> call) {
                // A response that arrives after onDetach finds listener null and is dropped
                // without adding products or a title.
                if (listener != null) {
                    PromotionProductsFragmentDetail.this.addProducts(serverResponse.getValue());
                    showTitle();
                }
            }

            @Override
            public void showWarnings(Product.ListServerResponse serverResponse, List<String> warnings) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // onDataCleared is called after the base onComplete handling, whether or not
                // onSuccess applied any products.
                PromotionProductsFragmentDetail.this.onDataCleared();
            }
        });
    }

    private void showTitle() {
        // getString needs an attached context; any exception from it or from the parent's
        // showTitle is printed instead of being thrown.
        try {
            super.showTitle(getString(R.string.also_in_promotion));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement BasicView; otherwise this cast throws a ClassCastException when
        // the fragment attaches.
        listener = (BasicView) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onProductClicked(Product product, RecyclerView.ViewHolder holder) {
        super.onProductClicked(product, holder);
        // The product, its view holder and the medium picture URL are handed to the host, which is
        // held from onAttach until onDetach.
        listener.showProductInHolder(product, holder, product.getMediumPictureUrl());
    }
}
