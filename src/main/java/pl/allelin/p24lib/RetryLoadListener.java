/*
 * Dialog button handler that reloads a stored URL into a stored WebView, so a failed page load can
 * be retried with the same view and address.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;
import android.webkit.WebView;

import pl.allelin.p24lib.util.Logger;

class RetryLoadListener implements DialogInterface.OnClickListener {
    final TransferActivity activity;
    final String url;
    final WebView view;

    RetryLoadListener(TransferActivity activity, WebView view, String url) {
        this.activity = activity;
        this.view = view;
        this.url = url;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.view.loadUrl(this.url);
        Logger.debugWithTag(TransferActivity.TAG, "Spróbuj ponownie");
    }
}
