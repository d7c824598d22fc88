package pl.com.ralmetra.centauros4.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.api.OrderApi;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.views.PriceTextView;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros4.checkout.viewHolders.CartItemDetailsViewHolder;
import pl.com.ralmetra.centauros4.order.dialog.ConfirmDialogFragment;
import pl.com.ralmetra.centauros4.order.adapter.OrderHistorySummaryAdapter;
import pl.com.ralmetra.centauros4.order.callback.OrderPaymentListener;
import pl.com.ralmetra.centauros4.order.model.OrderHistoryFooter;
import pl.com.ralmetra.centauros4.order.model.OrderHistoryHeader;
import pl.com.ralmetra.centauros4.order.model.OrderHistorySummary;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Order data loads as a chain: header, then items, then summary, then footer. Each step starts
 * only from the previous step's onSuccess, so the chain stops at the first call that does not
 * succeed.
 */
public class OrderDetailFragment extends FabMenuFragment implements CartItemDetailsViewHolder.ItemClickListener{

    @Bind(R.id.text)
    TextView title;
    @Bind(R.id.price)
    PriceTextView price;
    @Bind(R.id.promotion_details)
    TextView promotionDetails;

    @Bind(R.id.history_pay_button)
    Button payButton;
    @Bind(R.id.history_cancel)
    Button cancelButton;
    @Bind(R.id.history_submit)
    Button submitButton;
    @Bind(R.id.history_bootom)
    LinearLayout bottomLinearLayout;

    @Bind(R.id.history_list)
    RecyclerView recyclerView;
    @Bind(R.id.history_progress)
    ProgressBar progressBar;
    OrderApi orderService;
    UserSession session;
    OrderPaymentListener callback;

    OrderHistorySummaryAdapter adapter;
    int orderId;
    String orderToken;


    /**
     * The keys "OrderId" and "orderToken" must match the ones read in a(Bundle). The token goes
     * with the order id on every order API call.
     */
    public static OrderDetailFragment newInstance(int orderId, String token) {
        Bundle args = new Bundle();
        args.putInt("OrderId", orderId);
        args.putString("orderToken", token);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // orderService and session are set only by injection, and every load call uses both. This
        // must therefore run before a(View, Bundle) starts the chain.
        CentaurosApp.get(getActivity())
                .getAppComponent()
                .inject(this);
        orderId = getArguments().getInt("OrderId");
        orderToken = getArguments().getString("orderToken");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_order_history, container, false);
        ButterKnife.bind(this, rootView);
        // callback is assigned in a(Context). If that has not run, this line throws a
        // NullPointerException.
        callback.setFabVisible(false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderHistorySummaryAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Only loadFooter hides the spinner again, so it stays visible through the whole four-step
        // chain.
        progressBar.setVisibility(View.VISIBLE);
        loadHeader();
        adapter.setItemListener(this);
    }

    @Override
    public void onAttach(Context activity) {
        // Throws ClassCastException if the host does not implement OrderPaymentListener. The host
        // is also used for showProductInHolder and setFabVisible.
        callback = (OrderPaymentListener) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Cleared here, so onClickPay or onItemClick arriving after this point would throw a
        // NullPointerException.
        callback = null;
        super.onDetach();
    }

    /**
     * Third step of the chain. The summary supplies the amount shown under the "Do zapłaty" title
     * and then starts the footer step.
     */
    protected void loadSummary() {
        orderService.getOrderHistorySummary(session.getUserId(), orderId, orderToken)
                .enqueue(new ApiResponseCallback<OrderHistorySummary.ServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(OrderHistorySummary.ServerResponse result, Response<OrderHistorySummary.ServerResponse> response, Call<OrderHistorySummary.ServerResponse> call) {
                        // The adapter is not refreshed here. The new summary appears only once
                        // loadFooter calls refresh.
                        adapter.setSummary(result.getValue());
                        loadFooter();
                        title.setText("Do zapłaty");
                        price.setPrice(result.getValue().getSumOrder());
                    }
                });
    }


    /**
     * Asks for confirmation before cancelling. On success the screen reloads from the header. The
     * "reload" extra tells the caller that the order changed.
     */
    @OnClick(R.id.history_cancel)
    public void onClickCancel() {
        ConfirmDialogFragment frgm = new ConfirmDialogFragment();
        frgm.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderService.cancelOrder(session.getUserId(), orderId, orderToken)
                        .enqueue(new ApiResponseCallback<BaseServerResponse>((ResponseHost) getActivity()) {
                            @Override
                            public void onSuccess(final BaseServerResponse response, Response<BaseServerResponse> httpResponse, Call<BaseServerResponse> call) {
                                // The screen was left before the answer: there is nothing to show it on.
                                if (getActivity() == null) return;
                                // The spinner must be shown again because the restarted chain
                                // hides it only at the footer step.
                                progressBar.setVisibility(View.VISIBLE);
                                loadHeader();
                                Intent intent = new Intent();
                                intent.putExtra("reload", true);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                            }
                        });
            }
        });
        frgm.setMessage("Czy na pewno chcesz anulować zamówienie");
        frgm.show(getChildFragmentManager(), "DIALOG");
    }

    /**
     * Same flow as onClickCancel, but it confirms the order instead.
     */
    @OnClick(R.id.history_submit)
    public void onClickAccept() {
        ConfirmDialogFragment frgm = new ConfirmDialogFragment();
        frgm.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderService.confirmOrder(session.getUserId(), orderId, orderToken)
                        .enqueue(new ApiResponseCallback<BaseServerResponse>((ResponseHost) getActivity()) {
                            @Override
                            public void onSuccess(final BaseServerResponse response, Response<BaseServerResponse> httpResponse, Call<BaseServerResponse> call) {
                                if (getActivity() == null) return;
                                progressBar.setVisibility(View.VISIBLE);
                                loadHeader();
                                Intent intent = new Intent();
                                intent.putExtra("reload", true);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                            }
                        });
            }
        });
        frgm.setMessage("Czy na pewno chcesz potwierdzić zamówienie");
        frgm.show(getChildFragmentManager(), "DIALOG");
    }

    /**
     * The payment itself is handled by the host.
     */
    @OnClick(R.id.history_pay_button)
    public void onClickPay() {
        callback.payOrder(orderId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On this result all action buttons are hidden at once. The reloaded header then decides
        // which ones come back.
        if (requestCode == 25 && resultCode == Activity.RESULT_OK) {
            cancelButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            payButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            loadHeader();
        }
    }


    /**
     * Second step of the chain. It runs only after the header has arrived, and then starts the
     * summary step.
     */
    protected void loadItems() {
        orderService.getOrderHistoryProducts(session.getUserId(), orderId, orderToken)
                .enqueue(new ApiResponseCallback<CartItemDetails.ListServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(CartItemDetails.ListServerResponse result, Response<CartItemDetails.ListServerResponse> response, Call<CartItemDetails.ListServerResponse> call) {
                        adapter.setItems(result.getValue());
                        loadSummary();
                    }
                });
    }

    /**
     * Last step of the chain. This is the only place that refreshes the adapter, shows the bottom
     * bar and hides the spinner.
     */
    protected void loadFooter() {
        orderService.getOrderHistoryFooter(session.getUserId(), orderId, orderToken)
                .enqueue(new ApiResponseCallback<OrderHistoryFooter.ServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(OrderHistoryFooter.ServerResponse result, Response<OrderHistoryFooter.ServerResponse> response, Call<OrderHistoryFooter.ServerResponse> call) {
                        adapter.setFooter(result.getValue());
                        adapter.notifyDataSetChanged();
                        bottomLinearLayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * First step of the chain. It is also the reload entry point after a cancel, a confirm, or a
     * result for request code 25.
     */
    protected void loadHeader() {
        orderService.getOrderHistoryHeader(session.getUserId(), orderId, orderToken)
                .enqueue(new ApiResponseCallback<OrderHistoryHeader.ServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(OrderHistoryHeader.ServerResponse result, Response<OrderHistoryHeader.ServerResponse> response, Call<OrderHistoryHeader.ServerResponse> call) {
                        OrderHistoryHeader header = result.getValue();
                        adapter.setHeader(header);
                        // All three buttons are hidden before the flags are checked. A reload
                        // therefore removes any button the server no longer enables.
                        cancelButton.setVisibility(View.GONE);
                        submitButton.setVisibility(View.GONE);
                        payButton.setVisibility(View.GONE);
                        adapter.setExpanded(header.isChangePaymentTypeEnabled());
                        if (header.isCancelEnabled()) cancelButton.setVisibility(View.VISIBLE);
                        if (header.isConfirmEnabled()) submitButton.setVisibility(View.VISIBLE);
                        if (header.isPayEnabled()) payButton.setVisibility(View.VISIBLE);
                        // Items are requested only after the header is set, so the chain always
                        // keeps the header, items, summary, footer order.
                        loadItems();
                    }
                });
    }

    @Override
    public void onItemClick(CartItemDetails item, CartItemDetailsViewHolder viewHolder) {
        // Only the id is copied into the new Product. The large picture URL is passed separately
        // so the holder can show it.
        Product p = new Product(item.getId());
        callback.showProductInHolder(p, null, item.getLargePictureUrl());
    }
}
