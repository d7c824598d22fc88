/*
 * Shows a product's special attributes, received as a list of strings, in a vertical RecyclerView.
 * onCreate injects ProductService and reads the product id. onCreateView inflates the layout and
 * binds specialProduct. onViewCreated starts LoadSpecialProductsTask, which enqueues the request.
 * On success, a LinearLayoutManager and a SpecialProductRecycleAdapter holding the strings are set
 * on the list.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.product.adapters.SpecialProductRecycleAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class SpecialProductFragment extends FabMenuFragment {

    @Inject
    ProductService productApi;
    @Bind(R.id.special_product_recycler_view)
    RecyclerView specialProduct;
    /**
     * Read from the "productId" argument in onCreate and used as the only parameter of the
     * attributes request.
     */
    private int productId;

    public static SpecialProductFragment newInstance(int productId) {
        SpecialProductFragment sampleFragment = new SpecialProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productId", productId);
        sampleFragment.setArguments(bundle);
        return sampleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here injection follows super.onCreate, so the parent's onCreate runs before productApi
        // is set.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);

        Bundle bundle = getArguments();
        productId = bundle.getInt("productId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_special_product, container, false);
        // Binding fills specialProduct, and the success callback needs that field.
        ButterKnife.bind(this, inflatedView);
        return inflatedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view and its bound RecyclerView exist by this point, so the callback can set them
        // up.
        new LoadSpecialProductsTask().execute();
    }

    class LoadSpecialProductsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // enqueue returns at once and the response arrives through the callback, so
            // doInBackground finishes before onSuccess runs. The activity must be a ResponseHost
            // for this cast to succeed.
            productApi.getSpecialAttributes(productId).enqueue(new ApiResponseCallback<BaseServerResponse.StringListBaseServerResponse>((ResponseHost) getActivity()) {
                @Override
                public void onSuccess(BaseServerResponse.StringListBaseServerResponse response, Response<BaseServerResponse.StringListBaseServerResponse> raw, Call<BaseServerResponse.StringListBaseServerResponse> call) {
                    // A new layout manager and adapter are set on each success, replacing whatever
                    // the list had before.
                    SpecialProductFragment.this.specialProduct.setLayoutManager(new LinearLayoutManager(SpecialProductFragment.this.getContext(), LinearLayoutManager.VERTICAL, false));
                    SpecialProductFragment.this.specialProduct.setAdapter(new SpecialProductRecycleAdapter(SpecialProductFragment.this.getContext(), response.getValue()));
                }

                @Override
                public void showWarnings(BaseServerResponse.StringListBaseServerResponse response, List<String> warnings) {

                }
            });
            // The task has no result of its own, so it returns null as its Void value.
            return null;
        }
    }

}
