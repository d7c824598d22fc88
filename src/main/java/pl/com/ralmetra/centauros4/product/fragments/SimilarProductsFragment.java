/*
 * Shows a horizontal list of products similar to a given product. onCreate reads the id and
 * injects ProductService and DeliveryHelper. onViewCreated sets the small horizontal item layout
 * and calls show. show reports loading, then requests similar products for the current shop. On
 * success the products and a fixed title are added. onComplete calls onDataCleared. Clicks are
 * forwarded to the host activity as a BasicView.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.HorizontalProductListFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

public class SimilarProductsFragment extends HorizontalProductListFragment {

    @Inject
    ProductService productApi;
    @Inject
    DeliveryHelper session;

    /**
     * Read from the "productId" argument in onCreate; it defaults to 0 if the argument is absent.
     */
    private int productId;
    /**
     * Set to the host activity in onAttach and to null in onDetach; product clicks are forwarded
     * through it.
     */
    BasicView listener;

    public static SimilarProductsFragment newInstance(int productId) {
        Bundle args = new Bundle();
        SimilarProductsFragment fragment = new SimilarProductsFragment();
        args.putInt("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        productId = getArguments().getInt("productId");
        // Injection comes before super.onCreate, so the parent's onCreate already sees the
        // injected services.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter.setProductViewType(R.layout.simple_product_small_horizontal);
        show();
    }

    private void show() {
        // onDataLoaded is called before the request is sent, and onDataCleared is called from
        // onComplete afterwards.
        onDataLoaded();
        // The shop id comes before the product id here, followed by the fixed value 10. The
        // callback needs the activity to be a ResponseHost.
        productApi.getSimilarProducts(session.getShopId(), productId, 10).enqueue(new ApiResponseCallback<Product.ListServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(Product.ListServerResponse serverResponse, Response<Product.ListServerResponse> raw, Call<Product.ListServerResponse> call) {
                // Applied with no attachment check, unlike PromotionProductsFragmentDetail, which drops
                // results once detached.
                SimilarProductsFragment.this.addProducts(serverResponse.getValue());
                showSimilarTitle();
            }

            @Override
            public void showWarnings(Product.ListServerResponse serverResponse, List<String> warnings) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimilarProductsFragment.this.onDataCleared();
            }
        });
    }

    private void showSimilarTitle() {
        // Uses a fixed title string, unlike the promotion list, which takes its title from
        // resources.
        super.showTitle("Podobne produkty");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement BasicView; otherwise this cast throws a ClassCastException.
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
        // The product, its holder and the medium picture URL go to the host; listener is non-null
        // only between onAttach and onDetach.
        listener.showProductInHolder(product, holder, product.getMediumPictureUrl());
    }
}
