package pl.allelin.p24lib.bank.sms;

import pl.allelin.p24lib.bank.BankCallback;

/**
 * Wyciaga haslo jednorazowe z SMS-a banku
 */
public interface PasswordParser {

	void setListener(BankCallback listener);

	/**
	 * @param sender nadawca SMS-a
	 * @param body tresc SMS-a
	 */
	void parse(String sender, String body);
}
