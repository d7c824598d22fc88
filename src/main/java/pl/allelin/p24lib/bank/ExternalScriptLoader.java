/*
 * Posted by BankWebBridge.loadExternalScript. It turns the address into a JavaScript string in
 * which %s becomes the current page's host and path. If P24_B.loadPluginJsExternally() is false,
 * the page gets a deferred script tag in its head; otherwise the address goes to
 * Android_Main.loadJsExternally.
 */
package pl.allelin.p24lib.bank;

class ExternalScriptLoader implements Runnable {

    final BankWebBridge bridge;
    final String url;

    ExternalScriptLoader(BankWebBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        // %s zastepowane jest adresem biezacej strony, spacje kodowane jako %20
        String address = url.replace("%s", "#QY*(ASD").replace(" ", "%20").replace("#QY*(ASD", "' + (window.location.host+window.location.pathname) + '");
        // %s is swapped out before spaces are encoded, because the inserted JavaScript expression
        // contains spaces that must not become %20; "a b/%s.js" yields "a%20b/" + (host+path) +
        // ".js".
        String js = "if (!P24_B.loadPluginJsExternally()) { var head = document.getElementsByTagName('head')[0]; var js = document.createElement('script'); js.type = 'text/javascript'; js.src = '" + address
                + "'; js.defer='defer'; js.id='scr'; head.appendChild(js);} else { Android_Main.loadJsExternally('" + address + "'); }";
        bridge.webView.loadUrl(String.format("javascript:(function() {\n %s })()", js));
    }
}
