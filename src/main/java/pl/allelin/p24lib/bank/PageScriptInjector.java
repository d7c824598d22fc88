/*
 * Posted by BankWebBridge, it appends a script element to the page head whose text is the given
 * script. The script is put inside a single-quoted JavaScript literal, which BankConfigStore.getJs
 * supports by turning apostrophes into double quotes and removing line breaks.
 */
package pl.allelin.p24lib.bank;

class PageScriptInjector implements Runnable {
    final BankWebBridge bridge;
    final String script;

    PageScriptInjector(BankWebBridge bridge, String js) {
        this.bridge = bridge;
        this.script = js;
    }

    @Override
    public void run() {
        bridge.webView.loadUrl("javascript:" +
                "(function() {\n" + "" +
                "   var script = document.createElement('script'); \n" + "" +
                " var newContent = document.createTextNode('" + script +
                "'); \n" + " script.appendChild(newContent); \n" +
                "  document.getElementsByTagName('head')[0].appendChild(script); \n" +
                " })()");
    }
}
