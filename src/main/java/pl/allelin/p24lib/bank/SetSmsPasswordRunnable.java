/*
 * Sends an SMS password to the page's P24_B.setSmsPassword through a javascript: URL in the
 * session's WebView, escaped with escapeJs for its single-quoted literal.
 */
package pl.allelin.p24lib.bank;

class SetSmsPasswordRunnable implements Runnable {
  final DefaultBankSession session;
  final String smsPassword;

  SetSmsPasswordRunnable(DefaultBankSession session, String smsPassword) {
    this.session = session;
    this.smsPassword = smsPassword;
  }

  @Override
  public void run() {
    String url = String.format("javascript:(function() {\n P24_B.setSmsPassword('%s'); })()", DefaultBankSession.escapeJs(this.smsPassword));
    this.session.webView.loadUrl(url);
  }
}
