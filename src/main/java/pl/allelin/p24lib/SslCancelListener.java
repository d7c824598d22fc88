/*
 * Listener for the certificate warning dialog that cancels the pending SSL load and then restarts
 * the payment through the web client's activity.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import pl.allelin.p24lib.strings.Strings;
import pl.allelin.p24lib.util.Logger;

class SslCancelListener implements DialogInterface.OnClickListener {

	private final TransferWebViewClient webViewClient;
	private final SslErrorHandler handler;

	SslCancelListener(TransferWebViewClient webViewClient, SslErrorHandler handler) {
		this.webViewClient = webViewClient;
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.cancel();
		// A failure in startPayment is logged and shown as the generic error rather than thrown
		// from the click handler.
		try {
			webViewClient.activity.startPayment();
		} catch (Exception e) {
			Logger.logError(e.getLocalizedMessage(), e);
			webViewClient.activity.showError(Strings.GENERIC_ERROR);
		}
	}
}
