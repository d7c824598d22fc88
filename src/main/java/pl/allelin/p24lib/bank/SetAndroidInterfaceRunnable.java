/*
 * Passes the session's client name to the page's P24_B.setAndroidInterface through a javascript:
 * URL loaded on the WebView's thread.
 */
package pl.allelin.p24lib.bank;

class SetAndroidInterfaceRunnable implements Runnable {
  final DefaultBankSession session;

  SetAndroidInterfaceRunnable(DefaultBankSession session) { this.session = session; }

  @Override
  public void run() {
    String url = String.format("javascript:(function() {\n  var alama = '%s'; P24_B.setAndroidInterface(alama); })()", this.session.clientName);
    this.session.webView.loadUrl(url);
  }
}
