/*
 * Chrome client for the payment WebViews. It turns JavaScript alert and confirm calls into native
 * dialogs, each of which resolves its JsResult through a button or by cancellation. It opens
 * pop-up windows as a second full-size WebView inside the activity's root layout. onCreateWindow
 * stores that view as the activity's bank WebView, which CloseWebViewListener later tears down.
 */
package pl.allelin.p24lib;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import pl.allelin.p24lib.strings.Strings;
import pl.allelin.p24lib.util.Logger;

public class PaymentChromeClient extends WebChromeClient {
    final TransferActivity activity;

    public PaymentChromeClient(TransferActivity activity) {
        this.activity = activity;
    }

    /**
     * A back press or an outside tap cancels the dialog, and this listener cancels the JsResult so
     * the page script is not left waiting.
     */
    private static DialogInterface.OnCancelListener cancelOnDismiss(final JsResult result) {
        return new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        };
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setTitle(Strings.APP_NAME);
        builder.setPositiveButton(Strings.OK, new JsConfirmOkListener(this, result));
        builder.setOnCancelListener(cancelOnDismiss(result));
        builder.show();
        // Returning true tells WebView the dialog is handled here, so it shows none of its own.
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setTitle(Strings.APP_NAME);
        builder.setPositiveButton(Strings.OK, new JsConfirmListener(this, result));
        builder.setNegativeButton(Strings.CANCEL, new JsCancelListener(this, result));
        builder.setOnCancelListener(cancelOnDismiss(result));
        builder.show();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    @SuppressLint({"SetJavaScriptEnabled"})
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message msg) {
        // The main view is hidden first, so only the new window shows in the layout.
        this.activity.mainWebView.setVisibility(View.GONE);
        WebView newWindow = new WebView(view.getContext());
        // The pop-up shares this client and the activity's WebViewClient, so its own dialogs and
        // pop-ups go through the same code.
        newWindow.setWebChromeClient(this);
        newWindow.setWebViewClient(this.activity.webViewClient);
        newWindow.getSettings().setJavaScriptEnabled(true);
        newWindow.getSettings().setSavePassword(false);
        newWindow.getSettings().setUseWideViewPort(false);
        // A custom user agent is set only when the bank matched by openingBankPage requires SMS.
        if (this.activity.smsBankSession != null && this.activity.smsBankSession.isSmsRequired()) {
            this.activity.setUserAgent(newWindow);
        }
        newWindow.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.activity.setupWebViewTouch(newWindow);
        newWindow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.activity.rootLayout.addView(newWindow);
        // The transport in msg.obj carries the new view back to WebView; setWebView must come
        // before sendToTarget, which completes the window creation.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) msg.obj;
        transport.setWebView(newWindow);
        msg.sendToTarget();
        this.activity.bankWebView = newWindow;
        try {
            // Reload controls are shown for the bank page; a failure here is only logged and does
            // not stop the window from opening.
            this.activity.reloadButton.setVisibility(View.VISIBLE);
            if (this.activity.reloadMenuItem != null) {
                this.activity.reloadMenuItem.setVisible(true);
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        // Exposes a new JsBridge to the pop-up's scripts under the name Android_Main.
        this.activity.bankWebView.addJavascriptInterface(new JsBridge(this.activity), "Android_Main");
        return true;
    }
}
