/*
 * Dialog button listener that confirms the pending JavaScript dialog result, so the page's script
 * continues as if OK was pressed and confirm returns true.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmListener implements DialogInterface.OnClickListener {

	private final PaymentChromeClient chromeClient;
	private final JsResult result;

	JsConfirmListener(PaymentChromeClient chromeClient, JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
