/*
 * Posted by BankWebBridge.checkBackFunction, it runs page JavaScript that reports to
 * Android_Main.backFunctionExists whether the page defines a function named m_back, doing nothing
 * when Android_Main is falsy.
 */
package pl.allelin.p24lib.bank;

class BackFunctionCheck implements Runnable {

    final BankWebBridge bridge;

    BackFunctionCheck(BankWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.webView.loadUrl(String.format("javascript:(function() {\n" +
                " if (Android_Main) Android_Main.backFunctionExists(" +
                "typeof(m_back) == typeof(Function)" +
                "); })()"));
    }
}
