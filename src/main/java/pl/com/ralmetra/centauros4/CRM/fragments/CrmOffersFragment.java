/*
 * Shows the price offers of one module in the product list. newInstance stores the module id in
 * the fragment arguments, and onCreate injects service and session and reads the id back.
 * onViewCreated sets the CRM item layout and then calls show. show requests the offers for the
 * current shop id and that module, unwraps each ProductWithModuleId into a Product and hides the
 * loaders. Clicks go to the host activity as a CrmProductView.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.CRM.callbacks.CrmProductView;
import pl.com.ralmetra.centauros4.CRM.model.Offers;
import pl.com.ralmetra.centauros4.CRM.model.ProductWithModuleId;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.ProductListFragment3;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.product.adapters.ProductBannerAdapter;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

public class CrmOffersFragment extends ProductListFragment3 {

    LoyaltyApi service;
    DeliveryHelper session;

    CrmProductView listener;
    /**
     * The module id is read from the arguments in onCreate and sent with every offers request.
     */
    int moduleId;


    /**
     * Use this factory to create the fragment. Without the arguments it sets, getArguments()
     * returns null and onCreate throws.
     */
    public static CrmOffersFragment newInstance(int moduleId) {
        Bundle args = new Bundle();
        args.putInt("moduleId", moduleId);
        CrmOffersFragment f = new CrmOffersFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getContext()).getAppComponent().inject(this);
        // If the bundle lacks the "moduleId" key, Bundle.getInt returns 0, and 0 is then sent as
        // the module id.
        moduleId = getArguments().getInt("moduleId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is set before show, so the products added later use the CRM product view
        // holder.
        adapter.setProductViewType(R.layout.viewholder_crm_product);
        show();
    }

    @Override
    public void onProductClicked(Product p, RecyclerView.ViewHolder holder) {
        super.onProductClicked(p, holder);

        // The adapter must create ProductBannerAdapter.ProductViewHolder instances, or this cast
        // throws ClassCastException.
        listener.bindProduct(p, (ProductBannerAdapter.ProductViewHolder) holder);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement CrmProductView. It is cast after super.onAttach, and the
        // cast fails at attach time if the host does not implement it.
        listener = (CrmProductView) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onProductsChanged(int total, Product.List list) {
        super.onProductsChanged(total, list);
    }

    public void show() {
        // Both ids are read when the request is made. The callback is built with getActivity()
        // cast to ResponseHost, so the host must implement that interface too.
        service.getModulePriceOffers(session.getShopId(), moduleId).enqueue(new ApiResponseCallback<Offers.ServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(Offers.ServerResponse data, Response<Offers.ServerResponse> response, Call<Offers.ServerResponse> call) {
                Product.List products = new Product.List();
                // Each wrapper contributes exactly one product. An empty response adds nothing,
                // but the loaders are still hidden.
                for (ProductWithModuleId p : data.getValue().getProductWithModuleId())
                    products.add(p.getProduct());

                // Products are added before the loaders are hidden (onDataCleared).
                addProducts(products);
                onDataCleared();
            }
        });
    }
}
