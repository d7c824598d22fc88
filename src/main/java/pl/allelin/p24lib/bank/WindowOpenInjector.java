/*
 * Replaces the page's window.open so that each call only passes its URL to
 * Android_Main.windowOpen. BankWebBridge posts it only when the SDK version is 19.
 */
package pl.allelin.p24lib.bank;

class WindowOpenInjector implements Runnable {
    final BankWebBridge bridge;

    WindowOpenInjector(BankWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.webView.loadUrl("javascript:" +
                "(function() {\n" +
                "   window.open = function(url, windowName, windowFeatures) { \n" +
                " Android_Main.windowOpen(url); } \n" +
                " })()");
    }
}
