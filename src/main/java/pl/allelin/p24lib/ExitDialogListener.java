/*
 * Dialog handler that finishes the activity. In reload mode it goes back instead: through the
 * redirect handler when the page reported a back function, otherwise by restarting the payment.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final TransferActivity activity;
    final boolean reloadMode;

    ExitDialogListener(TransferActivity activity, boolean reloadMode) {
        this.activity = activity;
        this.reloadMode = reloadMode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        if (this.reloadMode) {
            if (this.activity.backFunctionExists) {
                this.activity.bankRedirectHandler.invokeBack();
                return;
            } else {
                // A failed restart is only printed, and the return skips finish, so the activity
                // stays open.
                try {
                    this.activity.startPayment();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        this.activity.finish();
    }
}
