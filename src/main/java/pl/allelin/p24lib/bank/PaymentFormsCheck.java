/*
 * Posted by BankWebBridge.checkPaymentFormsShown, it reports to
 * Android_Main.paymentFormsListIsShown whether the page has an element with id formlist.
 */
package pl.allelin.p24lib.bank;

class PaymentFormsCheck implements Runnable {
    final BankWebBridge bridge;

    PaymentFormsCheck(BankWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.webView.loadUrl(String.format("javascript:(function() {\n" +
                " if (Android_Main) Android_Main.paymentFormsListIsShown(" +
                "document.getElementById('formlist') != null" +
                "); })()"));
    }
}
