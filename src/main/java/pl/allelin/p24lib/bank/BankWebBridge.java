package pl.allelin.p24lib.bank;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import pl.allelin.p24lib.PaymentConfig;

/**
 * Laczy WebView ze skryptami banku
 *
 *
 */
public class BankWebBridge {

	protected transient WebView webView;
	protected transient Context context;
	protected transient PaymentConfig listener;

	protected String logTag = DefaultBankSession.class.getSimpleName();

	protected String configName = "p24secure";


	public BankWebBridge(Context context, WebView webView, PaymentConfig listener) {
		this.context = context;
		this.webView = webView;
		this.listener = listener;
    }

	private void injectScript(String js) {
        if (js != null) {
			webView.post(new PageScriptInjector(this, js));
		}
	}

	/**
	 * Metoda podstawiajaca funkcje window.open,
	 * ktora przekazuje otwierany adres do Android_Main.windowOpen
	 */

	private void injectWindowOpenOverride() {
		webView.post(new WindowOpenInjector(this));
	}

	/**
	 * Wkleja skrypt JS banku
	 */
	public void injectBankJs() {
		if (Build.VERSION.SDK_INT == 19) {
			injectWindowOpenOverride();
		}

		String js = BankConfigStore.getInstance().getJs(configName);
		
		// wrzuca skrypt
		injectScript(js);
	}

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

	public void loadExternalScript(String address) {
		webView.post(new ExternalScriptLoader(this, address));
	}

	/**
	 * Metoda sprawdzajaca czy istnieje m_back
	 */
	public void checkBackFunction() {
		webView.post(new BackFunctionCheck(this));
	}

	/**
	 * Metoda ktora sprawdza, czy wyswietlana jest forma do wyboru bramki
	 */
	public void checkPaymentFormsShown() {
		webView.post(new PaymentFormsCheck(this));
	}

	/**
	 * Metoda wywolujaca funkcje m_back
	 */
	public void invokeBack() {
		webView.post(new BackFunctionInvoker(this));
	}

	public void refreshBankPage() {
		webView.post(new SmsCheckRunnable(this));
	}
}
