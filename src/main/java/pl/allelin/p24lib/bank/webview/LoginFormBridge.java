/*
 * Object that bank page scripts call through JavaScript. Each annotated method forwards to the
 * listener and passes along the session this bridge was built with. Calls made before setListener,
 * or with a null listener, are dropped.
 */
package pl.allelin.p24lib.bank.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import pl.allelin.p24lib.PaymentConfig;
import pl.allelin.p24lib.bank.BankCallback;
import pl.allelin.p24lib.bank.DefaultBankSession;

/**
 * Interfejs JS (Android_&lt;bank&gt;) skryptow banku: przekazuje zdarzenia formularza logowania do sluchacza
 */
public class LoginFormBridge {

	private final DefaultBankSession session;
	private BankCallback listener;

	/**
	 * Only the session is kept; the context, WebView and config arguments are not stored.
	 */
	public LoginFormBridge(Context context, WebView webView, DefaultBankSession session, PaymentConfig config) {
		this.session = session;
	}

	public void setListener(BankCallback listener) {
		this.listener = listener;
	}

	@JavascriptInterface
	public void onMessage(String message) {
		if (listener != null) {
			listener.onMessage(session, message);
		}
	}

	@JavascriptInterface
	public void onResult(String name, String value) {
		if (listener != null) {
			listener.onResult(session, name, value);
		}
	}

	@JavascriptInterface
	public void onError(String error) {
		if (listener != null) {
			listener.onError(session, error);
		}
	}

	@JavascriptInterface
	public void onFinished() {
		if (listener != null) {
			listener.onFinished();
		}
	}
}
