/*
 * Adds script text to the page in one javascript: URL loaded into the session's WebView. The URL
 * builds a script element whose text node holds the script, then appends it to the page's first
 * head element.
 */
package pl.allelin.p24lib.bank;

class LoadScriptRunnable implements Runnable {
  final DefaultBankSession session;
  final String script;

  LoadScriptRunnable(DefaultBankSession session, String script) {
    this.session = session;
    this.script = script;
  }

  @Override
  public void run() {
    String url = "javascript:(function() {\n   var script = document.createElement('script'); \n var newContent = document.createTextNode('" + this.script + "'); \n";
    url = url + " script.appendChild(newContent); \n  script.language='JavaScript'; script.type='text/javascript'; document.getElementsByTagName('head')[0].appendChild(script); \n })()";
    this.session.webView.loadUrl(url);
  }
}
