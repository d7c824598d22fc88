/*
 * Shows a horizontal list of advices for one product. newInstance stores the product id in the
 * arguments, and onCreate reads it and injects apiService. onCreateView inflates and binds the
 * recycler, and onViewCreated starts an asynchronous getAdvices request. On success the callback
 * installs an AdviceRecyclerAdapter with a horizontal LinearLayoutManager and shows the root view.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.product.adapters.AdviceRecyclerAdapter;
import pl.com.ralmetra.centauros4.product.model.Advice;

import retrofit2.Call;
import retrofit2.Response;

public class AdvicesFragment extends FabMenuFragment {

    ProductService apiService;

    @Bind(R.id.advice_recycler_view)
    RecyclerView advicesRecycler;

    private View rootView;

    private int productId;

    /**
     * Use this factory so that onCreate finds the productId argument; getInt would otherwise yield
     * 0.
     */
    public static AdvicesFragment newInstance(int productId) {
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        AdvicesFragment fragment = new AdvicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before injection; fetchAdvices uses this id once the view exists.
        productId = getArguments().getInt("productId");
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_advices, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdvices();
    }

    private void setupAdvices() {
        fetchAdvices();
    }

    private void fetchAdvices() {
        // The host returned by getActivity() must implement ResponseHost, or this cast throws
        // ClassCastException.
        apiService.getAdvices(productId).enqueue(new ApiResponseCallback<Advice.ListServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(Advice.ListServerResponse value, Response<Advice.ListServerResponse> response, Call<Advice.ListServerResponse> call) {
                // The adapter gets the list from value.getValue(); this callback touches
                // advicesRecycler and rootView, which exist only after onCreateView.
                advicesRecycler.setAdapter(new AdviceRecyclerAdapter(AdvicesFragment.this.getContext(), value.getValue()));
                // HORIZONTAL with reverseLayout false lays advices out left to right in list
                // order.
                advicesRecycler.setLayoutManager(new LinearLayoutManager(AdvicesFragment.this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                // The fragment stays hidden until advices have been loaded
                rootView.setVisibility(View.VISIBLE);
            }

            // Server warnings are received here and not shown.
            @Override
            public void showWarnings(Advice.ListServerResponse data, List<String> warnings) {

            }
        });
    }
}
