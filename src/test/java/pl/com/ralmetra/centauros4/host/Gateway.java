package pl.com.ralmetra.centauros4.host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.security.PrivateKey;
import java.util.Base64;

import javax.crypto.Cipher;

import pl.allelin.p24lib.PaymentConfig;
import pl.allelin.p24lib.TransactionData;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Przelewy24 payment gateway, a billing service that is not rebuilt: it hands the
 * payment screen's web view the gateway's pages (its payment page, then its end page with the
 * result form), as the web would. It answers unpaid: its end page carries no data signed by the
 * gateway. Only a test may make it answer paid, by giving it a key to sign with.
 */
public class Gateway {

    /** The gateway's pages for the payment screen: the payment, then the end page (unpaid). */
    public static void answer(Activity transfer) throws Exception {
        answer(transfer, "0", null);
    }

    /** The end page with the status, its data signed with the key when one is given. */
    public static void answer(Activity transfer, String status, PrivateKey key) throws Exception {
        PaymentConfig config = (PaymentConfig) transfer.getIntent().getSerializableExtra("P24CONFIG");
        TransactionData t = (TransactionData) transfer.getIntent().getSerializableExtra("P24TRANSACTION");
        WebView web = webView(transfer.getWindow().getDecorView());
        WebViewClient client = shadowOf(web).getWebViewClient();
        page(web, client, config.getTrnDirectUrl());
        String order = String.valueOf(Math.abs(t.getSessionId().hashCode()));
        String data = "session_id=" + t.getSessionId() + "&order_id=" + order + "&amount=" + t.getAmount()
                + "&currency=" + t.getCurrency() + "&status=" + status;
        String html = "<form id=\"flang\">"
                + input("m_action", "verify") + input("m_data", key == null ? "" : sign(data, key))
                + input("p24_session_id", t.getSessionId()) + input("p24_order_id", order)
                + input("p24_order_id_full", order) + input("p24_kwota", String.valueOf(t.getAmount()))
                + input("p24_waluta", t.getCurrency()) + input("p24_status", status) + "</form>";
        page(web, client, config.getBaseUrl() + "index.php?platnosc=koniec");
        // the page's script hands its HTML to the app, as the script the app loads asks it to
        Object bridge = shadowOf(web).getJavascriptInterface("Android_Main");
        Method processHtml = bridge.getClass().getMethod("processHtml", String.class);
        processHtml.setAccessible(true);
        processHtml.invoke(bridge, "<body>" + html + "</body>");
    }

    private static void page(WebView web, WebViewClient client, String url) {
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
    }

    private static String input(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + value + "\">";
    }

    /** The gateway's signature: RSA blocks made with its private key, in Base64. */
    public static String sign(String data, PrivateKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] plain = data.getBytes("UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < plain.length; i += 100) out.write(cipher.doFinal(plain, i, Math.min(100, plain.length - i)));
        return Base64.getEncoder().encodeToString(out.toByteArray());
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
