/*
 * Runs on the WebView's thread to pass CSS text to the page's P24_B.loadCustomCss as a
 * single-quoted string argument.
 */
package pl.allelin.p24lib.bank;

class LoadCssRunnable implements Runnable {
  final DefaultBankSession session;
  final String css;

  LoadCssRunnable(DefaultBankSession session, String css) {
    this.session = session;
    this.css = css;
  }

  @Override
  public void run() {
    String url = "javascript:(function() {\n P24_B.loadCustomCss('" + this.css + "');\n })()";
    this.session.webView.loadUrl(url);
  }
}
