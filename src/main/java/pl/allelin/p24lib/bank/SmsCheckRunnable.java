/*
 * Calls the page function m_sprawdz_chk with true, but only when the page defines it as a
 * function.
 */
package pl.allelin.p24lib.bank;

class SmsCheckRunnable implements Runnable {
  final BankWebBridge holder;

  SmsCheckRunnable(BankWebBridge webViewHolder) { this.holder = webViewHolder; }

  @Override
  public void run() {
    this.holder.webView.loadUrl("javascript:(function() {\n if (typeof(m_sprawdz_chk) == typeof(Function)) m_sprawdz_chk(true); })()");
  }
}
