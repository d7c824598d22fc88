/*
 * Shows one order's details in a fragment or, when started with the pay flag, fetches the order's
 * payment data and opens the payment library's screen for a result. createIntent packs the two
 * extras that onCreate reads. paymentApi must be injected before payOrder runs, which onCreate
 * does first. A successful payment sets a reload flag as this activity's result, and because pay
 * mode has no fragment, any returning result then finishes the activity.
 */
package pl.com.ralmetra.centauros4.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.api.P24Api;
import pl.com.ralmetra.centauros4.basic.util.P24PaymentFactory;
import pl.com.ralmetra.centauros4.order.callback.OrderPaymentListener;
import pl.com.ralmetra.centauros4.order.fragment.OrderDetailFragment;
import pl.com.ralmetra.centauros4.order.model.P24Data;
import pl.allelin.p24lib.PaymentClient;
import pl.allelin.p24lib.TransactionData;

import retrofit2.Call;
import retrofit2.Response;

public class OrderDetailActivity extends RalmetraBaseActivity implements OrderPaymentListener {

	private int orderId;
	private OrderDetailFragment orderFragment;

	/**
	 * Package-private so the generated members injector can assign it; it is null until inject
	 * runs in onCreate.
	 */
	P24Api paymentApi;

	/**
	 * Read from the "pay" extra; when true no fragment is created and the activity only drives the
	 * payment flow.
	 */
	private boolean payMode;

	/**
	 * The extra keys "orderId" and "pay" must match the ones read in onCreate.
	 */
	public static Intent createIntent(Context context, int orderId, boolean showPayment) {


		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("pay", showPayment);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must come before payOrder, which dereferences paymentApi.
		CentaurosApp.get(this).getAppComponent().inject(this);

		// A missing extra yields order id 0 and pay mode false.
		orderId = getIntent().getIntExtra("orderId", 0);
		payMode = getIntent().getBooleanExtra("pay", false);

		// The fragment is created only when none exists on this instance, so the same fragment is
		// shown again rather than replaced.
		if (!payMode) {
			if (orderFragment == null)
				orderFragment = OrderDetailFragment.newInstance(orderId, "00000000-0000-0000-0000-000000000000");

			showFragment(orderFragment, false);
		} else {
			// Nothing is displayed in this mode; the activity waits for the payment screen to
			// return to onActivityResult.
			payOrder(orderId);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 25 is the request code of the payment screen started in payOrder
		if (requestCode == 25
				&& resultCode == Activity.RESULT_OK) {
			// Only a result the payment library parses as OK sets the reload flag; otherwise no
			// result is set here.
			if (PaymentClient.parseResult(data).isOk()) {
				Intent result2 = new Intent();
				result2.putExtra("reload", true);
				setResult(Activity.RESULT_OK, result2);
			}
		}

		// In pay mode no fragment is ever created, so any result that comes back closes this
		// activity (after the result is set: finish hands it back).
		if (orderFragment != null)
			orderFragment.onActivityResult(requestCode, resultCode, data);
		else
			finish();
	}

	@Override
	public void payOrder(int oId) {
		// The request is asynchronous; only the success path is handled here, and it uses the
		// server response to build the payment screen.
		paymentApi.getP24Data(oId).enqueue(new ApiResponseCallback<P24Data.ServerResponse>(this) {
			@Override
			public void onSuccess(P24Data.ServerResponse r, Response<P24Data.ServerResponse> response, Call<P24Data.ServerResponse> call) {
				String[] developerOptions = getResources().getStringArray(R.array.developerOptions);
				String developerOption = PreferenceManager
						.getDefaultSharedPreferences(getContext())
						.getString("URL", developerOptions[0]);

				// Sandbox mode is on whenever the stored "URL" preference differs from the first
				// developer option; with no stored value the default equals that option, so
				// sandbox is false.
				boolean sandbox = developerOption.equals(developerOptions[0]) ? false : true;

				P24PaymentFactory factory = new P24PaymentFactory(sandbox);

				// The client and the transaction are both built from the same response value, so
				// they describe one payment.
				PaymentClient clientBuilder = factory.createClient(r.getValue());

				TransactionData transactionData = factory.createTransaction(r.getValue());

				Intent clientIntent = clientBuilder.createPaymentIntent(getContext(), transactionData);

				// Request code 25 is what onActivityResult checks before parsing the payment
				// result.
				startActivityForResult(clientIntent, 25);
			}
		});
	}
}
