/*
 * Exposes this object to page JavaScript: each annotated method can be called from the page and
 * either records state on TransferActivity or moves work onto the UI thread. Page HTML passes
 * through the html field to htmlTask, which is posted on the handler. The other calls post their
 * own runnables or set flags directly.
 */
package pl.allelin.p24lib;

import android.os.Handler;
import android.webkit.JavascriptInterface;

class JsBridge {
    final TransferActivity activity;
    /**
     * Holds the last HTML sent by the page until htmlTask reads it; a second call before the post
     * runs overwrites it.
     */
    String html;
    private Handler handler;
    private Runnable htmlTask;

    JsBridge(TransferActivity activity) {
        this.activity = activity;
        // Handler() binds to the looper of the thread that constructs it, so the bridge must be
        // created on a looper thread for posts to run.
        this.handler = new Handler();
        this.htmlTask = new ActivityActionRunnable(this);
    }

    @JavascriptInterface
    public void processHtml(final String html) {
        this.html = html;
        this.handler.post(this.htmlTask);
    }

    @JavascriptInterface
    public void showCloseBankPageInfo() {
        this.activity.runOnUiThread(new ActivityStepRunnable(this));
    }

    @JavascriptInterface
    public void backFunctionExists(String value) {
        try {
            // parseBoolean treats anything except "true" (in any case), including null, as false.
            this.activity.backFunctionExists = Boolean.parseBoolean(value);
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void openingBankPage(String url) {
        // Without a bank registry, the SMS bank session is cleared to null.
        this.activity.smsBankSession = this.activity.bankRegistry != null ? this.activity.bankRegistry.findConfig(url) : null;
    }

    @JavascriptInterface
    public void loadJsExternally(String url) {
        EvalScriptTask task = new EvalScriptTask(this.activity);
        task.execute(new String[]{url});
    }

    @JavascriptInterface
    public void paymentFormsListIsShown(String value) {
        try {
            if (Boolean.parseBoolean(value)) {
                // Only a "true" value changes state; any other value leaves the return URL as it
                // was.
                this.activity.payment.setUrlReturn(null);
            }
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void windowOpen(String url) {
        // takes the quoted URL out of a "javascript:window.open('...')" call
        if (url.startsWith("javascript:window.open(")) {
            String[] temp = url.split("'");
            if (temp.length >= 2) {
                url = temp[1];
            }
        }
        this.activity.runOnUiThread(new CreateWebViewRunnable(this, url));
    }
}
