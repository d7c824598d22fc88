/*
 * Fills the page's login form through P24_B.setCredentials, escaping both values with escapeJs so
 * quotes and backslashes stay inside their single-quoted JavaScript literals.
 */
package pl.allelin.p24lib.bank;

class SetCredentialsRunnable implements Runnable {
  final DefaultBankSession session;
  final String username;
  final String password;

  SetCredentialsRunnable(DefaultBankSession session, String username, String password) {
    this.session = session;
    this.username = username;
    this.password = password;
  }

  @Override
  public void run() {
    String url = String.format("javascript:(function() {\n P24_B.setCredentials('%s', '%s');  })()",
        DefaultBankSession.escapeJs(this.username), DefaultBankSession.escapeJs(this.password));
    this.session.webView.loadUrl(url);
  }
}
