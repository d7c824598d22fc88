/*
 * Shows the current shop's price offers in a horizontal product list. onCreate has the app
 * component inject service and session. onViewCreated sets the horizontal CRM item layout and then
 * calls show. show requests the offers, unwraps each ProductWithModuleId into a Product, adds them
 * to the list and hides the loaders. Product clicks go to the host activity, which is held as a
 * BasicView from onAttach until onDetach.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.CRM.model.Offers;
import pl.com.ralmetra.centauros4.CRM.model.ProductWithModuleId;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.HorizontalProductListFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

public class CrmHorizontalOffersFragment extends HorizontalProductListFragment {

    /**
     * service and session are set by the injector that the app component calls in onCreate, so
     * show must not run before onCreate.
     */
    LoyaltyApi service;
    DeliveryHelper session;
    BasicView listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getContext()).getAppComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The item layout is set before show, so products added when the response arrives use the
        // horizontal CRM view holder.
        adapter.setProductViewType(R.layout.viewholder_crm_product_horizontal);
        show();
    }

    @Override
    public void onProductClicked(Product p, RecyclerView.ViewHolder holder) {
        super.onProductClicked(p, holder);
        // The host gets the product, its view holder and the product's small picture URL.
        listener.showProductInHolder(p, holder, p.getSmallPictureUrl());
    }

    @Override
    public void onProductsChanged(int total, Product.List list) {
        super.onProductsChanged(total, list);
    }

    @Override
    public void onAttach(Context context) {
        // The host context must implement BasicView, or this cast throws ClassCastException. Here
        // the listener is stored before super.onAttach.
        listener = (BasicView) context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment keeps no reference to the activity after detaching. A click
        // arriving after this would hit a null listener.
        listener = null;
        super.onDetach();
    }

    public void show() {
        // The callback needs getActivity() as a ResponseHost. The shop id is read when the request is made.
        service.getPriceOffers(session.getShopId()).enqueue(new ApiResponseCallback<Offers.ServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(Offers.ServerResponse data, Response<Offers.ServerResponse> response, Call<Offers.ServerResponse> call) {
                Product.List products = new Product.List();
                // An empty product list adds nothing to the list, but onDataCleared still runs and
                // hides the loaders.
                for (ProductWithModuleId p : data.getValue().getProductWithModuleId())
                    products.add(p.getProduct());

                addProducts(products);
                onDataCleared();
            }
        });
    }
}
