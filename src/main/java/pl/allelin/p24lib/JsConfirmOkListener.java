/*
 * Positive-button handler for JavaScript dialogs. It confirms the pending JsResult so that the
 * page's alert or confirm call can return.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {
    final JsResult result;
    final PaymentChromeClient owner;

    JsConfirmOkListener(PaymentChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}
