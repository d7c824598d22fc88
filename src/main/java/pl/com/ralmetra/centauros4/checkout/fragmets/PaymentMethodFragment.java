/*
 * Lists the payment tiles passed in the arguments and reacts to taps on them. The adapter reports
 * a tap through PaymentListener, and the fragment then requests the banks for that tile's payment
 * type without blocking. The result goes to the hosting activity through BankListener:
 * onBanksLoaded on success, or onPaymentBanksRequested when the response carries warnings. The
 * activity must implement both ResponseHost and BankListener. A separate callback shows a payment
 * code message in a dialog.
 */
package pl.com.ralmetra.centauros4.checkout.fragmets;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.PaymentApi;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.checkout.adapters.PaymentMethodsRecycleAdapter;
import pl.com.ralmetra.centauros4.checkout.callbacks.BankListener;
import pl.com.ralmetra.centauros4.checkout.callbacks.PaymentListener;
import pl.com.ralmetra.centauros4.checkout.model.Bank;
import pl.com.ralmetra.centauros4.checkout.model.PaymentTile;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentMethodFragment extends FabMenuFragment implements PaymentListener {
    @Inject DeliveryHelper deliverySelection;
    @Inject PaymentApi paymentApi;

    /**
     * Read from the arguments in onCreate and passed straight to the adapter in onViewCreated.
     */
    ArrayList<PaymentTile> paymentTiles;

    @Bind(R.id.payment_recycler) RecyclerView paymentRecycler;

    /**
     * The tiles are kept in the argument bundle so that a recreated fragment can read them back in
     * onCreate.
     */
    public static PaymentMethodFragment newInstance(ArrayList<PaymentTile> paymentTiles) {
        PaymentMethodFragment fragment = new PaymentMethodFragment();
        Bundle args = new Bundle();
        args.putSerializable("paymentTiles", paymentTiles);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        // This assumes the fragment was built through newInstance; without arguments
        // getArguments() returns null and this line throws.
        paymentTiles = (ArrayList<PaymentTile>) getArguments().getSerializable("paymentTiles");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_method, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        paymentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment registers itself as the adapter's listener, which is how taps reach
        // onPaymentTileSelected.
        PaymentMethodsRecycleAdapter pra = new PaymentMethodsRecycleAdapter(this, paymentTiles, getContext());
        paymentRecycler.setAdapter(pra);

    }

    private void fetchBanks(final PaymentTile tile) {
        Call<Bank.ListServerResponse> banks = paymentApi.getBanks(tile.getTypeId());
        // The activity is cast to ResponseHost for the callback; an activity that does not
        // implement it throws ClassCastException here.
        banks.enqueue(new ApiResponseCallback<Bank.ListServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(Bank.ListServerResponse model, Response<Bank.ListServerResponse> response, Call<Bank.ListServerResponse> call) {
                // The response can arrive after the fragment is detached. In that case there is no
                // activity to notify and the result is dropped.
                if (getActivity() == null) return;
                ((BankListener) getActivity()).onBanksLoaded((ArrayList<Bank>) model.getValue(), tile);
            }

            @Override
            public void showWarnings(Bank.ListServerResponse model, List<String> warnings) {
                // On a warnings response the activity is told that banks were requested for this
                // tile, instead of being given a list.
                if (getActivity() == null) return;
                ((BankListener) getActivity()).onPaymentBanksRequested(tile);
            }
        });

    }

    @Override
    public void onPaymentTileSelected(PaymentTile paymentTile) {
        fetchBanks(paymentTile);
    }

    @Override
    public void onPaymentCodeEntered(String message) {
        // The dialog has a single negative button with a null listener, which just closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage(message);
        builder.setTitle("Szczeg\u00f3\u0142y");
        builder.setNegativeButton("Zamknij", null);
        builder.create().show();
    }
}
