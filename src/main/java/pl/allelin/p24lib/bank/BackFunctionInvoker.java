/*
 * Posted by BankWebBridge.invokeBack, it runs page JavaScript that calls m_back only when the page
 * defines it as a function, so a missing m_back is silently ignored.
 */
package pl.allelin.p24lib.bank;

class BackFunctionInvoker implements Runnable {

    final BankWebBridge bridge;

    BackFunctionInvoker(BankWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.webView.loadUrl("javascript:" +
                "(function() {\n" +
                " if (typeof(m_back) == typeof(Function)) m_back(); " +
                "})()");
    }
}
