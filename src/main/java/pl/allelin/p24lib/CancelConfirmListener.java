/*
 * Handles the yes answer of the back-to-methods confirmation. If a bank WebView is open, it marks
 * the flow finished and fires the reload listener. It then shows the cancel dialog and hides the
 * cancel button and menu item. Any exception in these steps is logged and shown as an error.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;
import android.view.View;

import pl.allelin.p24lib.strings.Strings;
import pl.allelin.p24lib.util.Logger;

class CancelConfirmListener implements DialogInterface.OnClickListener {
    final PaymentCancelClickListener parent;

    CancelConfirmListener(PaymentCancelClickListener listener) {
        this.parent = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (this.parent.activity.bankWebView != null) {
                this.parent.activity.finished = true;
                this.parent.activity.reloadClickListener.onClick(null);
            }
            this.parent.activity.showCancelDialog(true);
            this.parent.activity.cancelButton.setVisibility(View.GONE);
            if (this.parent.activity.cancelMenuItem != null) {
                this.parent.activity.cancelMenuItem.setVisible(false);
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage(), ex);
            this.parent.activity.showError(Strings.CHANGE_BANK_ERROR);
        }
        // Sits outside the try, so the activity is notified even when the UI updates fail.
        this.parent.activity.onCancelConfirmed();
    }
}
