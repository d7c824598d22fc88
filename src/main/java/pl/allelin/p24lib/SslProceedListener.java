/*
 * Dialog button listener that tells the SSL error handler to proceed, so the WebView continues the
 * load for which the certificate error was reported.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedListener implements DialogInterface.OnClickListener {

	private final TransferWebViewClient webViewClient;
	private final SslErrorHandler handler;

	SslProceedListener(TransferWebViewClient webViewClient, SslErrorHandler handler) {
		this.webViewClient = webViewClient;
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.proceed();
	}
}
