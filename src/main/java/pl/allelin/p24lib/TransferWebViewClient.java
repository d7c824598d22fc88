/*
 * Drives the payment screen from WebView events for both the main and the bank WebView. Page start
 * and finish run under activity.loadingLock, set loadingShown, show or hide the cancel controls
 * and switch zoom settings. A URL containing platnosc=koniec moves to the final verification step.
 * On finish, the URL is matched against the bank registry to attach or drop the bank session,
 * stored credentials and SMS engine. Load errors clear the view and offer a reload, certificate
 * errors ask the user, and tel: links are not loaded.
 */
package pl.allelin.p24lib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pl.allelin.p24lib.bank.BankSession;
import pl.allelin.p24lib.strings.Strings;
import pl.allelin.p24lib.util.Logger;

public class TransferWebViewClient extends WebViewClient {

	/**
	 * Also read by the SSL listeners, which restart the payment through it.
	 */
	final TransferActivity activity;
	
	public TransferWebViewClient(TransferActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFormResubmission(WebView view, Message dontResend, Message resend) {
		// Form data is always resent when a page needs reposting, without asking the user.
		resend.sendToTarget();
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Held for the whole handler, so loadingShown and the state it drives change in step with
		// onPageStarted and onReceivedError.
		synchronized (activity.loadingLock) {
			activity.loadingShown = false;
			Logger.debugWithTag(TransferActivity.TAG, "onPageFinished()");
			if (url.contains("platnosc=koniec")) {
				// End of payment: hide cancelling and read the result page
				activity.cancelButton.setVisibility(View.GONE);
				if (activity.cancelMenuItem != null) {
					activity.cancelMenuItem.setVisible(false);
				}
				activity.verifying = true;
				// With verification disabled the activity finishes at once; otherwise the page's
				// HTML is sent to Android_Main.processHtml.
				if (activity.paymentConfig.isVerificationDisabled()) {
					activity.finishWithoutVerification();
				} else {
					view.loadUrl("javascript:Android_Main.processHtml(document.getElementsByTagName('html')[0].innerHTML)");
				}
			} else if (url.startsWith(activity.returnUrl) || url.equals("data:text/plain;utf-8,") || (activity.payment.getPaymentMethod() != null && !activity.payment.getPaymentMethod().equals(""))) {
				// Cancel is hidden on the return URL, on the empty plain-text data URL, or once a
				// payment method is set, and history is cleared so back navigation cannot reach
				// earlier pages.
				activity.cancelButton.setVisibility(View.GONE);
				if (activity.cancelMenuItem != null) {
					activity.cancelMenuItem.setVisible(false);
				}
				view.clearHistory();
			} else {
				activity.cancelButton.setVisibility(View.VISIBLE);
				if (activity.cancelMenuItem != null) {
					activity.cancelMenuItem.setVisible(true);
				}
				// Any other page shows cancel and allows returning to the bank list.
				activity.canReturnToBanks = true;
			}
			// Runs independently of the branch above: return-URL pages get the bank redirect
			// script injected into this view.
			if (url.startsWith(activity.returnUrl)) {
				activity.bankRedirectHandler.setWebView(view);
				activity.bankRedirectHandler.injectBankJs();
				// The back-function check, and the payment-form check when a payment method is
				// set, run only for the main WebView.
				if (view == activity.mainWebView) {
					activity.bankRedirectHandler.checkBackFunction();
					if (!TextUtils.isEmpty(activity.payment.getPaymentMethod())) {
						activity.bankRedirectHandler.checkPaymentFormsShown();
					}
				}
			}
			if (activity.bankRegistry != null) {
				BankSession session = activity.bankRegistry.findConfig(url);
				if (session != null) {
					if (activity.paymentConfig.isCredentialsStoreEnabled() || activity.paymentConfig.isSmsReaderEnabled() || activity.paymentConfig.isBankScriptsEnabled()) {
						// Moving to a different session drops the previous bank's config before
						// the new session is bound.
						if (session != activity.bankSession) {
							activity.bankConfig = null;
						}
						activity.bankSession = session;
						activity.bankSession.setWebView(view);
						activity.bankSession.setCallback(activity);
						activity.bankSession.loadResources();
						activity.bankSession.setTitleAndBind(url);
						if (activity.paymentConfig.isCredentialsStoreEnabled()) {
							// Credentials are set on the session only when a stored config was
							// found.
							activity.bankConfig = activity.configStore.load(activity.bankSession, activity);
							if (activity.bankConfig != null) {
								activity.bankSession.setCredentials(activity.bankConfig.login, activity.bankConfig.password);
							}
						}
					}
					// The SMS receiver follows the engine of the matched session.
					if (activity.paymentConfig.isSmsReaderEnabled()) {
						session.setCallback(activity);
						activity.smsReceiver.setEngine(session.getEngine());
					}
					// startVerification runs for every matched page, whether or not any bank
					// feature flag is on.
					activity.startVerification();
				} else {
					// A page that matches no session clears the SMS engine, bank config and
					// session.
					activity.smsReceiver.setEngine(null);
					activity.bankConfig = null;
					activity.bankSession = null;
				}
			}
			// A pending script URL is loaded after every finished page until onPageStarted clears
			// it on a return-URL page.
			if (!TextUtils.isEmpty(activity.pendingUrl)) {
				activity.bankRedirectHandler.setWebView(view);
				activity.bankRedirectHandler.loadExternalScript(activity.pendingUrl);
			}
			activity.dismissLoading();
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		synchronized (activity.loadingLock) {
			// The main page is marked as not loaded whenever it starts a new navigation.
			if (view == activity.mainWebView) {
				activity.mainPageLoaded = false;
			}
			// When a page in the bank WebView matches a session, the session's handler is
			// registered under the session's client name.
			if (activity.bankWebView == view && activity.bankRegistry != null && (activity.paymentConfig.isCredentialsStoreEnabled() || activity.paymentConfig.isSmsReaderEnabled() || activity.paymentConfig.isBankScriptsEnabled())) {
				BankSession session = activity.bankRegistry.findConfig(url);
				if (session != null) {
					view.addJavascriptInterface(session.getWebHandler(), session.getClientName());
				}
			}
			activity.loadingShown = true;
			Logger.debugWithTag(TransferActivity.TAG, "onPageStarted()");
			Logger.debugWithTag(TransferActivity.TAG, "Start loading url: " + url);
			if (url.contains("platnosc=koniec")) {
				// In the bank WebView, the final marker sets finished and invokes the reload click
				// listener with a null view.
				if (activity.bankWebView != null) {
					activity.finished = true;
					activity.reloadClickListener.onClick(null);
				}
				activity.showLoadingMessage();
				activity.cancelButton.setVisibility(View.GONE);
				if (activity.cancelMenuItem != null) {
					activity.cancelMenuItem.setVisible(false);
				}
			} else if (activity.returnUrl.equalsIgnoreCase(url) || url.equals("data:text/plain;utf-8,")) {
				// Here the return URL must match exactly, ignoring case, unlike the startsWith
				// checks elsewhere.
				activity.cancelButton.setVisibility(View.GONE);
				if (activity.cancelMenuItem != null) {
					activity.cancelMenuItem.setVisible(false);
				}
				activity.showLoadingMessage();
			} else if (!activity.stopped && !activity.finishing && !activity.paused) {
				// Other pages show loading only while the activity is not stopped, finishing or
				// paused.
				activity.showLoadingMessage();
			}
			// Return-URL pages drop any pending script URL and turn off zoom and wide viewport;
			// all other pages get pinch zoom without on-screen controls.
			if (url.startsWith(activity.returnUrl)) {
				activity.pendingUrl = null;
				view.getSettings().setSupportZoom(false);
				view.getSettings().setBuiltInZoomControls(false);
				view.getSettings().setUseWideViewPort(false);
			} else {
				view.getSettings().setSupportZoom(true);
				view.getSettings().setBuiltInZoomControls(true);
				view.getSettings().setDisplayZoomControls(false);
				view.getSettings().setUseWideViewPort(true);
			}
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// A failed load resets the loading state, clears the WebView and offers a reload of the
		// failing URL.
		synchronized (activity.loadingLock) {
			activity.loadingShown = false;
			activity.dismissLoading();
			activity.clearWebView();
			activity.showReloadDialog(view, failingUrl);
		}
	}

	@Override
	public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(true);
		builder.setMessage(Strings.CERTIFICATE_WARNING);
		builder.setTitle(Strings.SECURITY_ALERT);
		builder.setNegativeButton(Strings.CANCEL, new SslCancelListener(this, handler));
		// Back or an outside tap cancels the dialog, and that path runs the same SslCancelListener
		// as the Cancel button, so both cancel the load and restart the payment.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				new SslCancelListener(TransferWebViewClient.this, handler).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
			}
		});
		builder.show();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true keeps tel: links out of the WebView; all other URLs load normally.
		return url.startsWith("tel:");
	}
}
