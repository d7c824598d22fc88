/*
 * Click handler for the cancel button. It asks the user to confirm going back to the payment
 * methods and passes a yes answer to CancelConfirmListener. It tells the activity the dialog is
 * showing right after opening it, before any answer is given.
 */
package pl.allelin.p24lib;

import android.view.View;

import pl.allelin.p24lib.strings.Strings;
import pl.allelin.p24lib.util.DialogUtils;

class PaymentCancelClickListener implements View.OnClickListener {
    final TransferActivity activity;

    PaymentCancelClickListener(TransferActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        CancelConfirmListener listener = new CancelConfirmListener(this);
        DialogUtils.showConfirmDialog(this.activity, Strings.CONFIRM_BACK_TO_METHODS, Strings.CONFIRM, Strings.YES, listener, Strings.NO, null);
        this.activity.onCancelDialogShown();
    }
}
