/*
 * Callbacks for picking a bank for a payment tile: requesting its banks, receiving the loaded
 * list, and reporting the chosen bank.
 */
package pl.com.ralmetra.centauros4.checkout.callbacks;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.checkout.model.Bank;
import pl.com.ralmetra.centauros4.checkout.model.PaymentTile;

public interface BankListener {
    void onPaymentBanksRequested(PaymentTile target);

    void onBanksLoaded(ArrayList<Bank> banks, PaymentTile target);

    void onBankSelected(Bank bank, PaymentTile target);
}
