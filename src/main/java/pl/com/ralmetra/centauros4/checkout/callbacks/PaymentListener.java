/*
 * Receives either a chosen payment tile or an entered payment code.
 */
package pl.com.ralmetra.centauros4.checkout.callbacks;

import pl.com.ralmetra.centauros4.checkout.model.PaymentTile;

public interface PaymentListener {

    void onPaymentTileSelected(PaymentTile tile);

    void onPaymentCodeEntered(String code);
}
