/*
 * Implements a bank session for a WebView: it copies display data from a BankConfig and creates a
 * LoginFormBridge for page callbacks. When the bank config has both an SMS sender and a regex, it
 * also creates an SmsPasswordParser. Each page change here is sent as a javascript: URL from a
 * Runnable posted to the WebView, so it runs on the view's thread in the order it was posted.
 * loadResources injects the shared and bank scripts and optional CSS, and setTitleAndBind,
 * setCredentials and setSmsPassword drive the page through its P24_B object.
 */
package pl.allelin.p24lib.bank;

import android.content.Context;
import android.webkit.WebView;

import pl.allelin.p24lib.PaymentConfig;
import pl.allelin.p24lib.bank.sms.PasswordParser;
import pl.allelin.p24lib.bank.sms.SmsPasswordParser;
import pl.allelin.p24lib.bank.webview.LoginFormBridge;
import pl.allelin.p24lib.util.PreferenceStore;

public class DefaultBankSession implements BankSession {
  /**
   * Transient fields are not serialized, so a restored session has them null; of these, only
   * webView can be set again through this class.
   */
  protected transient PaymentConfig config;
  protected transient LoginFormBridge webHandler;
  protected transient WebView webView;
  protected transient Context context;
  protected transient PasswordParser engine;
  protected String tag = DefaultBankSession.class.getSimpleName();
  protected String name;
  protected String url;
  protected String title;
  protected String logoUrl;
  protected String bankId;
  protected String clientName;
  protected boolean smsRequired;

  public DefaultBankSession(Context context, WebView webView, BankConfig bankConfig, PaymentConfig config) {
    this.context = context;
    this.webView = webView;
    this.config = config;
    this.bankId = bankConfig.getId();
    this.url = bankConfig.getFriendlyName();
    this.title = bankConfig.getUrl();
    this.logoUrl = bankConfig.getTransferUrl();
    this.name = bankConfig.getUrl();
    this.smsRequired = bankConfig.isUseDesktopUserAgent();
    // Client name sent to the page; for example, bank id 12 gives Android_12.
    this.clientName = "Android_" + this.bankId;
    this.webHandler = new LoginFormBridge(context, webView, this, config);
    if (bankConfig.getSmsSender() != null && bankConfig.getSmsRegex() != null) {
      this.engine = new SmsPasswordParser(context, this, bankConfig);
    }

  }

  // Escapes a value placed inside a single-quoted JavaScript string literal.
  static String escapeJs(String value) {
    // Null passes through unchanged as null.
    if (value == null) {
      return null;
    }
    // Backslashes are doubled before quotes are escaped, so a'b becomes a\'b; the reverse order
    // would give a\\'b and end the literal early.
    return value.replace("\\", "\\\\").replace("'", "\\'");
  }

  private void injectScript(String script) {
    if (script != null) {
      // Posting keeps WebView calls on the view's thread and in call order, so the common script
      // always runs before the bank script.
      this.webView.post(new LoadScriptRunnable(this, script));
    }

  }

  private void injectCss(String css) {
    // Empty CSS is skipped as well as null, unlike scripts, where only null is skipped.
    if (css != null && !css.equals("")) {
      this.webView.post(new LoadCssRunnable(this, css));
    }

  }

  private void injectScripts() {
    this.injectScript(BankConfigStore.getInstance().getJs("common"));
    this.injectScript(BankConfigStore.getInstance().getJs(this.bankId));
  }

  private void injectCustomCss() {
    // Custom CSS needs both the config switch and a mobile-styles preference of 0, which is its
    // default.
    boolean isLoadCustomCssEnabled = this.config.isBankScriptsEnabled() && PreferenceStore.getMobileStyles(this.context) == 0;
    if (isLoadCustomCssEnabled) {
      String customCss = BankConfigStore.getInstance().getCss(this.bankId);
      this.injectCss(customCss);
    }

  }

  private void setAndroidInterface() {
    this.webView.post(new SetAndroidInterfaceRunnable(this));
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public void setWebView(WebView webView) {
    this.webView = webView;
  }

  @Override
  public void setTitleAndBind(String title) {
    this.setTitle(title);
    // The title is only stored locally; binding posts the script that passes clientName to the
    // page.
    this.setAndroidInterface();
  }

  @Override
  public void setCredentials(String username, String password) {
    // Nothing is sent when the config disables the credentials store; null values become empty
    // strings, so the page receives empty literals.
    if (this.config.isCredentialsStoreEnabled()) {
      if (username == null) {
        username = "";
      }

      if (password == null) {
        password = "";
      }

      this.webView.post(new SetCredentialsRunnable(this, username, password));
    }

  }

  @Override
  public void setCallback(BankCallback listener) {
    // The same listener goes to the page bridge and, if one exists, to the SMS parser.
    this.webHandler.setListener(listener);
    if (this.engine != null) {
      this.engine.setListener(listener);
    }

  }

  @Override
  public String getUrl() {
    return this.url;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  public void setSmsPassword(String smsPassword) {
    this.webView.post(new SetSmsPasswordRunnable(this, smsPassword));
  }

  @Override
  public String getLogoUrl() {
    return this.logoUrl;
  }

  @Override
  public Object getWebHandler() {
    return this.webHandler;
  }

  @Override
  public String getClientName() {
    return this.clientName;
  }

  @Override
  public PasswordParser getEngine() {
    return this.engine;
  }

  @Override
  public void loadResources() {
    // Scripts are queued before the CSS, so both reach the page in that order.
    this.injectScripts();
    this.injectCustomCss();
  }

  @Override
  public boolean isSmsRequired() {
    return this.smsRequired;
  }
}
