/*
 * Builds one DefaultBankSession for each complete config named in BankConfigStore's bank list,
 * keys it by its title and exposes every stored session's web handler to the WebView under its
 * client name. findConfig then maps a page URL to a session by prefix. BankConfigStore.init2 must
 * have run before create, since getInstance throws otherwise.
 */
package pl.allelin.p24lib.bank;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pl.allelin.p24lib.PaymentConfig;
import pl.allelin.p24lib.util.Logger;

public class BankConfigRegistry {

	/**
	 * Raw map from title string to BankSession. HashMap order is unspecified, so when several keys
	 * prefix one URL, which of them findConfig returns is not defined.
	 */
	private final Map configs = new HashMap();

    private static final String logTag = BankConfigRegistry.class.getSimpleName();

	private BankConfigRegistry(WebView webView, Context context, PaymentConfig listener) {
		String[] bankList = BankConfigStore.getInstance().getBankList();
		BankConfig bankConfig;

		if (bankList != null) {
			for (String bankName : bankList) {
				bankConfig = BankConfigStore.getInstance().getBankConfig(bankName);
				// Incomplete configs, such as one lacking a friendly name or both URLs, get no
				// session and no JavaScript interface.
				if(bankConfig != null && !bankConfig.isIncomplete()){
					addConfig(new DefaultBankSession(context, webView, bankConfig, listener));
					Logger.debugWithTag(logTag, "registered config: " + bankConfig.getId());
				}
            }
        }

		// Runs after the loop so every stored session is registered; a session replaced in the map
		// by a later one with the same title is never registered.
		registerJsInterfaces(webView);
    }

	public static BankConfigRegistry create(WebView webView, Context context, PaymentConfig listener) {
		return new BankConfigRegistry(webView, context, listener);
    }

	private void registerJsInterfaces(WebView webView) {
		Iterator it = configs.values().iterator();
		BankSession session;
		while (it.hasNext()) {
			session = (BankSession) it.next();
			webView.addJavascriptInterface(session.getWebHandler(), session.getClientName());
		}
	}

	/**
	 * Returns its argument unchanged, so keys and lookups compare the raw strings.
	 */
	private String normalizeName(String url) {
		return url;
	}

	public Collection getConfigs() {
		return configs.values();
	}

	/**
	 * Znajduje config, ktorego klucz lub adres logo jest poczatkiem podanego URL
	 * 
	 * @param url
	 * @return
	 */
	public BankSession findConfig(String url) {
		final String normalizedUrl = normalizeName(url);
		String key;
		BankSession session;
		Iterator it = configs.keySet().iterator();
		while (it.hasNext()) {
			key = (String) it.next();
			// Plain prefix test: a key "abc" matches the URL "abcdef" but not "xabc".
			if (normalizedUrl.startsWith(key)) {
                Logger.debugWithTag(logTag, "Wczytano bank config: " + ((BankSession) configs.get(key)).getUrl());
				return (BankSession) configs.get(key);
            }
        }

		// The second pass runs only when no title key prefixed the URL, and it skips sessions
		// whose logo URL is null or empty.
		String logoUrl;
		it = configs.values().iterator();
		while (it.hasNext()) {
			session = (BankSession) it.next();
			logoUrl = session.getLogoUrl();
			if (!TextUtils.isEmpty(logoUrl)) {
				if (normalizedUrl.startsWith(logoUrl)) {
                    Logger.debugWithTag(logTag, "Wczytano bank config: " + ((BankSession) configs.get(session.getName())).getUrl());
					return (BankSession) configs.get(session.getName());
                }
            }
        }

        // Callers get null when neither pass matches.
        Logger.debugWithTag(logTag, "Nie wczytano bank configu");
		return null;
	}

	public void addConfig(BankSession config) {
			final String name = normalizeName(config.getTitle());
			// A second session with the same title overwrites the first.
			configs.put(name, config);
    }
}
