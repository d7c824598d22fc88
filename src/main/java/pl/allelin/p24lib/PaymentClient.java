package pl.allelin.p24lib;

import android.content.Context;
import android.content.Intent;

/**
 * Entry point of the library: builds the Intent of the payment screen and reads its result.
 */
public class PaymentClient {
    private final PaymentConfig config;

    public PaymentClient(PaymentConfig config) {
        this.config = config;
    }

    /**
     * Intent for startActivityForResult: opens TransferActivity for the given transaction.
     */
    public Intent createPaymentIntent(Context context, TransactionData transaction) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra(TransferActivity.EXTRA_CONFIG, this.config);
        intent.putExtra(TransferActivity.EXTRA_TRANSACTION, transaction);
        return intent;
    }

    /**
     * Reads the PaymentResponse that TransferActivity put in its result Intent.
     */
    public static PaymentResponse parseResult(Intent data) {
        PaymentResponse response = data != null ? (PaymentResponse) data.getSerializableExtra(TransferActivity.EXTRA_RESPONSE) : null;
        if (response == null) {
            response = new PaymentResponse();
            response.setResult(PaymentStatus.UNKNOWN);
        }
        return response;
    }
}
