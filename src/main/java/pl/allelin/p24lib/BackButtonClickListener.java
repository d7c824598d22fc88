/*
 * Handles the back button shown over an opened bank page. When the flow is already marked
 * finished, it closes the bank WebView at once through CloseWebViewListener. Otherwise it asks the
 * user to confirm, and closes only on the positive answer.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;
import android.view.View;

import pl.allelin.p24lib.strings.Strings;
import pl.allelin.p24lib.util.DialogUtils;

class BackButtonClickListener implements View.OnClickListener {
    final TransferActivity activity;

    BackButtonClickListener(TransferActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        DialogInterface.OnClickListener closeWebviewListener = new CloseWebViewListener(this);
        // The finished flag is reset after the immediate close, so the next press asks for
        // confirmation again.
        if (this.activity.finished) {
            closeWebviewListener.onClick(null, 0);
            this.activity.finished = false;
            this.activity.hideErrorView();
            return;
        }
        DialogUtils.showConfirmDialog(this.activity, Strings.CONFIRM_CLOSE_BANK, Strings.CONFIRM, Strings.YES, closeWebviewListener, Strings.NO, null);
    }
}
