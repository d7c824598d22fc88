/*
 * When run, swaps the main WebView for a freshly built bank WebView. It hides the main view,
 * creates a new WebView with the activity's chrome and page clients, enables JavaScript and touch
 * focus handling, and adds it to the root layout as activity.bankWebView. It then shows the reload
 * controls, registers a new JsBridge as Android_Main and loads the url.
 */
package pl.allelin.p24lib;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import pl.allelin.p24lib.util.Logger;

class CreateWebViewRunnable implements Runnable {

	private final JsBridge jsInterface;
	private final String url;

	CreateWebViewRunnable(JsBridge jsInterface, String url) {
		this.jsInterface = jsInterface;
		this.url = url;
	}

	@Override
	public void run() {
		jsInterface.activity.mainWebView.setVisibility(View.GONE);
		WebView webView = new WebView(jsInterface.activity);
		webView.setWebChromeClient(new PaymentChromeClient(jsInterface.activity));
		webView.setWebViewClient(new TransferWebViewClient(jsInterface.activity));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// The custom user agent is applied only when an SMS session exists and reports that SMS is
		// required.
		if (jsInterface.activity.smsBankSession != null && jsInterface.activity.smsBankSession.isSmsRequired()) {
			jsInterface.activity.setUserAgent(webView);
		}
		jsInterface.activity.setupWebViewTouch(webView);
		webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		jsInterface.activity.rootLayout.addView(webView);
		jsInterface.activity.bankWebView = webView;
		// Failures while showing the reload button or menu item are only logged, so the bridge is
		// still registered and the url still loads.
		try {
			jsInterface.activity.reloadButton.setVisibility(View.VISIBLE);
			if (jsInterface.activity.reloadMenuItem != null) {
				jsInterface.activity.reloadMenuItem.setVisible(true);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		// Registered before loadUrl so the loaded page can call Android_Main.
		jsInterface.activity.bankWebView.addJavascriptInterface(new JsBridge(jsInterface.activity), "Android_Main");
		jsInterface.activity.bankWebView.loadUrl(url);
	}
}
