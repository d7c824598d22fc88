/*
 * Describes a bank login session that runs inside a WebView. It exposes display data, accepts
 * credentials and a callback, injects page resources and may own an SMS password parser; it is
 * Serializable.
 */
package pl.allelin.p24lib.bank;

import android.webkit.WebView;

import java.io.Serializable;

import pl.allelin.p24lib.bank.sms.PasswordParser;

public interface BankSession extends Serializable {
  String getName();

  void setWebView(WebView webView);

  void setTitleAndBind(String title);

  void setCredentials(String username, String password);

  void setCallback(BankCallback callback);

  String getUrl();

  String getTitle();

  String getLogoUrl();

  Object getWebHandler();

  String getClientName();

  PasswordParser getEngine();

  void loadResources();

  boolean isSmsRequired();
}
