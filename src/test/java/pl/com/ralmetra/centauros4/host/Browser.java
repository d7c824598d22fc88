package pl.com.ralmetra.centauros4.host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Method;

import pl.allelin.p24lib.PaymentConfig;
import pl.allelin.p24lib.TransactionData;
import stub.gateway.Gateway;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part of online payment: under Robolectric the payment screen's web view fetches
 * nothing, so this hands it the gateway's pages (its payment page, then its end page), as the web
 * would, and the end page's script hands its HTML to the app.
 */
public class Browser {

    /** The payment screen's web view shows the gateway's pages for its transaction. */
    public static void pay(Activity transfer, Gateway gateway) throws Exception {
        PaymentConfig config = (PaymentConfig) transfer.getIntent().getSerializableExtra("P24CONFIG");
        TransactionData t = (TransactionData) transfer.getIntent().getSerializableExtra("P24TRANSACTION");
        WebView web = webView(transfer.getWindow().getDecorView());
        WebViewClient client = shadowOf(web).getWebViewClient();
        page(web, client, config.getTrnDirectUrl());
        page(web, client, config.getBaseUrl() + Gateway.END_PAGE);
        // the page's script hands its HTML to the app, as the script the app loads asks it to
        Object bridge = shadowOf(web).getJavascriptInterface("Android_Main");
        Method processHtml = bridge.getClass().getMethod("processHtml", String.class);
        processHtml.setAccessible(true);
        processHtml.invoke(bridge, gateway.endPage(t.getSessionId(), t.getAmount(), t.getCurrency()));
    }

    private static void page(WebView web, WebViewClient client, String url) {
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
