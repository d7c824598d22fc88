package pl.allelin.p24lib.transfer;

import java.io.Serializable;

/**
 * Dane logowania do banku zapamietywane przez uzytkownika
 */
public class BankConfig implements Serializable {

	public String login;

	public String password;
}
