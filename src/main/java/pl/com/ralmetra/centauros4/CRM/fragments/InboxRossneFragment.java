/*
 * Shows one promotion to members and a join prompt to everyone else. onCreate injects the services
 * and onCreateView inflates and binds the views. onViewCreated builds the PromotionAdapter, wires
 * the RecyclerView and checks session.isRossne(): members get the join layout hidden and the
 * promotions loaded, non-members get the join layout shown. When a non-member's fragment becomes
 * visible, setMenuVisibility also adds a join button to the host's content layout and removes it
 * again when hidden. Product clicks and join requests go to the host activity as a CrmProductView.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.CRM.adapters.PromotionAdapter;
import pl.com.ralmetra.centauros4.CRM.callbacks.CrmProductView;
import pl.com.ralmetra.centauros4.CRM.model.ResultOfListOfPromotion;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.CrmPromotionService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.product.adapters.ProductBannerAdapter;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

public class InboxRossneFragment extends FabMenuFragment implements PromotionAdapter.PromotionClickListener {

    @Bind(R.id.inbox_recycler)
    RecyclerView recyclerView;
    @Bind(R.id.profile_join_rossne)
    RelativeLayout rossneJoinLinearLayout;
    @Bind(R.id.inbox_progress)
    ProgressBar progressBar;
    @Bind(R.id.inbox_no_products)
    TextView noProductsTextView;

    /**
     * These three fields are set by the app component's injector in onCreate.
     */
    CrmPromotionService service;
    UserSession session;
    DeliveryHelper dataStore;

    /**
     * The adapter is created in onViewCreated, so it stays null until the view exists.
     */
    private PromotionAdapter adapter;
    private CrmProductView listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_inbox_list, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume can run when no adapter has been built yet, so the null check avoids a
        // NullPointerException.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is built each time the view is created. Any promotion set on a previous
        // adapter is not carried over.
        adapter = new PromotionAdapter(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The fragment itself receives promotion clicks through onProductClick.
        adapter.setClickListener(this);

        // Promotions are only requested for members. Non-members see the join layout and never
        // trigger the request.
        if (isJoined()) {
            rossneJoinLinearLayout.setVisibility(View.GONE);
            loadPromotions();
        } else
            rossneJoinLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);

        // Any exception in this block is caught and printed, for example when session or host is
        // not yet set. A menu-visibility change therefore never throws.
        try {

            if (!session.isRossne()) {

                if (visible) {
                    // The button is inflated with no parent, and addView then places it in the
                    // host's content layout.
                    Button buttonJoin = (Button) LayoutInflater.from(getActivity()).inflate(R.layout.button_join, null);
                    buttonJoin.setText("DOŁĄCZ DO ROSSNĘ");
                    // Each time visibility switches on, a fresh button is added, and a hide clears
                    // it again.
                    host.getContentLayout().addView(buttonJoin);

                    buttonJoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onJoinRequested();
                        }
                    });
                } else
                    host.getContentLayout().removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (CrmProductView) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    private void loadPromotions() {
        // The progress bar is shown before the request and hidden again in onComplete.
        progressBar.setVisibility(View.VISIBLE);

        // The callback needs getActivity() as a ResponseHost, so the host must implement that interface.
        service.getPromotions().enqueue(new ApiResponseCallback<ResultOfListOfPromotion.ListServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(ResultOfListOfPromotion.ListServerResponse result, Response<ResultOfListOfPromotion.ListServerResponse> response, Call<ResultOfListOfPromotion.ListServerResponse> call) {
                // Only the first promotion is used. A null or empty list leaves the adapter as it
                // was.
                if (result.getValue() != null && result.getValue().size() > 0)
                    adapter.setPromotion(result.getValue().get(0));

                adapter.notifyDataSetChanged();

                // The empty message depends on the adapter's item count, not on the response, so a
                // promotion set earlier keeps it hidden.
                if (adapter.getItemCount() == 0)
                    noProductsTextView.setVisibility(View.VISIBLE);
                else
                    noProductsTextView.setVisibility(View.GONE);
            }

            @Override
            public void showWarnings(ResultOfListOfPromotion.ListServerResponse response, List<String> warnings) {
                // With warnings the adapter is left unchanged, and only the empty message is
                // updated from the current item count.
                if (adapter.getItemCount() == 0)
                    noProductsTextView.setVisibility(View.VISIBLE);
                else
                    noProductsTextView.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The progress bar is hidden after the base class's completion handling.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private boolean isJoined() {
        // Membership comes from session.isRossne(), read at the moment of the call.
        return session.isRossne();
    }

    void onJoinRequested() {
        listener.clearCart(); // starts the join flow (CrmActivity)
    }

    @Override
    public void onProductClick(Product product, ProductBannerAdapter.ProductViewHolder holder) {
        // The click is passed straight on to the host's bindProduct, together with the adapter's
        // view holder.
        listener.bindProduct(product, holder);
    }
}
