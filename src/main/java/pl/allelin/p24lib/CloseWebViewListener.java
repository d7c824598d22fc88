/*
 * Tears down the secondary bank WebView and returns the user to the main WebView. It hides the
 * reload controls, detaches and destroys the bank view, points the redirect handler back at the
 * main view and refreshes it, then replays any pending callback. The error view is hidden even
 * when no bank WebView was open.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;
import android.view.View;

class CloseWebViewListener implements DialogInterface.OnClickListener {
    final BackButtonClickListener parent;

    CloseWebViewListener(BackButtonClickListener listener) {
        this.parent = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        if (this.parent.activity.bankWebView != null) {
            this.parent.activity.reloadButton.setVisibility(View.GONE);
            if (this.parent.activity.reloadMenuItem != null) {
                this.parent.activity.reloadMenuItem.setVisible(false);
            }
            this.parent.activity.mainWebView.setVisibility(View.VISIBLE);
            // The view is removed from the layout before it is destroyed, and the field is cleared
            // last so later null checks see no bank page.
            this.parent.activity.rootLayout.removeView(this.parent.activity.bankWebView);
            this.parent.activity.bankWebView.removeAllViews();
            this.parent.activity.bankWebView.destroy();
            this.parent.activity.bankWebView.setVisibility(View.GONE);
            this.parent.activity.bankWebView = null;
            this.parent.activity.bankRedirectHandler.setWebView(this.parent.activity.mainWebView);
            this.parent.activity.bankRedirectHandler.refreshBankPage();
            // A pending callback runs once with the main WebView and is then cleared together with
            // its view.
            if (this.parent.activity.pendingCallback != null) {
                this.parent.activity.pendingCallback.invoke(this.parent.activity.mainWebView);
                this.parent.activity.pendingCallback = null;
                this.parent.activity.pendingCallbackView = null;
            }
        }
        this.parent.activity.hideErrorView();
    }
}
