/*
 * Shows the current user's order history in a RecyclerView, loading it from OrderApi by index
 * range and appending each response to one list shown by the adapter. canLoadMore acts as a
 * single-request lock: loadOrders clears it before enqueueing and onComplete sets it again, so a
 * load asked for while another is running is dropped, not queued. onLoadMore from
 * EndlessScrollListener asks for the next ten rows, and onResume reloads from the first row. Pay
 * and detail taps pass the order id to the host activity.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.EndlessScrollListener;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.OrderApi;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.profile.adapters.OrderAdapter;
import pl.com.ralmetra.centauros4.profile.model.OrderHistory;

import retrofit2.Call;
import retrofit2.Response;

public class OrdersListFragment extends FabMenuFragment {
	public static OrdersListFragment newInstance() {
		Bundle args = new Bundle();
		OrdersListFragment fragment = new OrdersListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Inject
	UserSession sessionStore;

	@Inject
	OrderApi ordersApi;

	@Bind(R.id.order_list)
	RecyclerView recyclerView;

	@Bind(R.id.load_more_progress_bar)
	ProgressBar loadMore;

	/**
	 * Host callback that gets the selected order id; set in onAttach and nulled in onDetach.
	 */
	BasicView orderActionListener;

	// Injects dependencies
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CentaurosApp.get(getActivity()).getAppComponent().inject(this);
	}

	OrderAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views are bound here, so recyclerView and loadMore stay null until this runs, and
		// loadOrders needs both.
		View view = inflater.inflate(R.layout.fragment_orders_list, null);
		ButterKnife.bind(this, view);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);

		adapter = new OrderAdapter(getActivity());
		adapter.setOrders(orders);
		// Pay and detail differ only in the flag passed to the host. orderActionListener is null
		// once onDetach() has run.
		adapter.setActionListener(new OrderAdapter.OnOrderActionListener() {
			@Override
			public void onPay(OrderHistory order) {
				orderActionListener.setItemSelected(order.getOrderID(), true);
			}

			@Override
			public void onDetail(OrderHistory order) {
				orderActionListener.setItemSelected(order.getOrderID(), false);
			}
		});
		recyclerView.setAdapter(adapter);

		recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
			@Override
			public void onLoadMore(int page) {
				Log.e("loadOrders", "onLoadMore");
				// Asks for the rows after those shown: with 10 items, begin is 11 and end is 20.
				// The page argument is not used.
				loadOrders(adapter.getItemCount() + 1, adapter.getItemCount() + 10);
			}
		});

		return view;
	}


	// Reloads the orders already shown, or the first page
	@Override
	public void onResume() {
		super.onResume();
		Log.e("loadOrders", "onResume");
		// orders.size() is read before the list is cleared, so the reload asks for as many rows as
		// were shown; 25 items gives 1 to 25.
		// While a request is still in flight the list is kept and that request is left to finish.
		if (!canLoadMore) {
			return;
		}
		// The item count picks between a reload and a first load; a first load asks for begin 1
		// and end 10.
		if (adapter.getItemCount() > 0) {
			loadOrders(1, orders.size());
			// Retrofit delivers the enqueued response later, so the clear happens first and the
			// reloaded rows replace the old ones instead of doubling them.
			orders.clear();
		} else {
			loadOrders(1, 10);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onAttach(Context context) {
		// The host must implement BasicView, or this cast throws ClassCastException.
		orderActionListener = (BasicView) context;
		super.onAttach(context);
	}

	// Drops the host callback
	@Override
	public void onDetach() {
		orderActionListener = null;
		super.onDetach();
	}

	private int pageIndex = 0;
	private OrderHistory.List orders = new OrderHistory.List();
	/**
	 * True when no order request is in flight; loadOrders clears it and onComplete sets it back.
	 */
	private boolean canLoadMore = true;
	private int offset = 0;

	public void loadOrders(int begin, int end) {
		// For example, an onLoadMore during the onResume load fetches nothing; loading waits for
		// the next onLoadMore call.
		if (canLoadMore) {
			canLoadMore = false;
			// The progress bar shows for the whole request and is hidden again in onComplete.
			loadMore.setVisibility(View.VISIBLE);
			// Rows are fetched by the session's user id and the begin and end indices.
			ordersApi
					.getOrderHistory(sessionStore.getUserId(), begin, end)
					.enqueue(new ApiResponseCallback<OrderHistory.ListServerResponse>(((ResponseHost) getActivity())) {
						@Override
						public void onSuccess(OrderHistory.ListServerResponse response, Response<OrderHistory.ListServerResponse> originalResponse, Call<OrderHistory.ListServerResponse> rawCall) {
							// Results are appended; the list is emptied only in onResume().
							orders.addAll(response.getValue());
							adapter.notifyDataSetChanged();
							Log.e("loadOrders", "" + response.getValue().size());
						}

						// The override does not call super, so warnings are not shown to the user.
						@Override
						public void showWarnings(OrderHistory.ListServerResponse response, List<String> localized) {
						}

						@Override
						public void onComplete() {
							super.onComplete();
							// This is the only place loading is unlocked.
							canLoadMore = true;
							loadMore.setVisibility(View.GONE);
						}
					});
		}
	}
}
