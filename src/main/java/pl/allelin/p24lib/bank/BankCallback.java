/*
 * Receives a bank session's messages, named results and errors, plus a signal that work has
 * finished.
 */
package pl.allelin.p24lib.bank;

public interface BankCallback {
  void onMessage(BankSession session, String message);

  void onResult(BankSession session, String name, String value);

  void onError(BankSession session, String error);

  void onFinished();
}
