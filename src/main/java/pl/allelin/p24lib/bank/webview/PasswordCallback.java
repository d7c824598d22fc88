package pl.allelin.p24lib.bank.webview;

/**
 * Odbiorca danych odczytanych ze strony banku
 */
public interface PasswordCallback {

	void onPasswordReceived(String plain);
}
