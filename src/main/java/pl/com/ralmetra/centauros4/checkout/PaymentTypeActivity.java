/*
 * Lets the user choose a payment method and, when needed, a bank, then writes the choice into the
 * injected PaymentHelper and finishes. It expects the payment tiles in its intent under the key
 * that createIntent uses. It shows PaymentMethodFragment first and pushes BankSelectionFragment
 * when banks arrive through onBanksLoaded.
 */
package pl.com.ralmetra.centauros4.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.prefs.PaymentHelper;
import pl.com.ralmetra.centauros4.checkout.callbacks.BankListener;
import pl.com.ralmetra.centauros4.checkout.fragmets.BankSelectionFragment;
import pl.com.ralmetra.centauros4.checkout.fragmets.PaymentMethodFragment;
import pl.com.ralmetra.centauros4.checkout.model.Bank;
import pl.com.ralmetra.centauros4.checkout.model.PaymentTile;

public class PaymentTypeActivity extends RalmetraBaseActivity implements BankListener {

    PaymentHelper paymentSelection;
    ArrayList<PaymentTile> paymentTiles;

    public static Intent createIntent(Context context, PaymentTile.List paymentTiles) {
        Intent intent = new Intent(context, PaymentTypeActivity.class);
        intent.putExtra("paymentTiles", paymentTiles);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        // The extras are read without a null check, so an intent with no extras at all fails here
        // with a NullPointerException.
        paymentTiles = (ArrayList<PaymentTile>) getIntent().getExtras().getSerializable("paymentTiles");

        if (savedInstanceState == null) {
            showFragment(PaymentMethodFragment.newInstance(paymentTiles), false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setToolbarActionsVisible(false);
        updateToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the menu is shown empty.
        return true;
    }

    @Override
    public void onPaymentBanksRequested(PaymentTile tile) {
        // reset is called before the new values are set. No bank id or name is set on this path,
        // so the selection holds only the tile's data.
        paymentSelection.reset();
        paymentSelection.setPriceStr(String.valueOf(tile.getPrice()));
        paymentSelection.setPaymentName(tile.getName());
        paymentSelection.setTypeId(tile.getTypeId());
        paymentSelection.setPaymentPrice(tile.getPrice());

        finish();
    }

    @Override
    public void onBanksLoaded(ArrayList<Bank> banks, PaymentTile paymentTile) {
        showFragment(BankSelectionFragment.newInstance(banks, paymentTile), true);
    }

    @Override
    public void onBankSelected(Bank bank, PaymentTile tile) {
        paymentSelection.reset();
        // Sets the same values as onPaymentBanksRequested plus the bank's display name and id. The
        // tile's price is stored both as text and as a number.
        paymentSelection.setPriceStr(String.valueOf(tile.getPrice()));
        paymentSelection.setPaymentName(tile.getName());
        paymentSelection.setBankName(bank.getDisplaysName());
        paymentSelection.setBankId(bank.getId());
        paymentSelection.setTypeId(tile.getTypeId());
        paymentSelection.setPaymentPrice(tile.getPrice());

        finish();
    }
}
