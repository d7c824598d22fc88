/*
 * Pulls a one-time code out of an incoming SMS. A message is used only when SMS pasting is
 * switched on (action 1), the sender equals the bank's configured sender ignoring case, and the
 * bank's regex finds a match. The chosen group is then stored as the session's SMS password, and
 * the listener, if one is set, gets onFinished.
 */
package pl.allelin.p24lib.bank.sms;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.allelin.p24lib.bank.BankCallback;
import pl.allelin.p24lib.bank.BankConfig;
import pl.allelin.p24lib.bank.DefaultBankSession;
import pl.allelin.p24lib.util.PreferenceStore;

/**
 * Haslo z SMS-a wg nadawcy i wyrazenia regularnego z konfiguracji banku
 */
public class SmsPasswordParser implements PasswordParser {

	private final Context context;
	private final DefaultBankSession session;
	private final BankConfig bankConfig;
	private BankCallback listener;

	public SmsPasswordParser(Context context, DefaultBankSession session, BankConfig bankConfig) {
		this.context = context;
		this.session = session;
		this.bankConfig = bankConfig;
	}

	@Override
	public void setListener(BankCallback listener) {
		this.listener = listener;
	}

	@Override
	public void parse(String sender, String body) {
		// 1 = wklejanie wlaczone w opcjach
		if (PreferenceStore.getSmsAction(context) != 1 || sender == null || body == null
				|| !sender.equalsIgnoreCase(bankConfig.getSmsSender())) {
			return;
		}
		// The pattern is compiled again for each message. find() looks for the first match
		// anywhere in the body.
		Matcher matcher = Pattern.compile(bankConfig.getSmsRegex()).matcher(body);
		// Checks that the configured group exists in the pattern before reading it; group 0 is the
		// whole match. For example, regex "kod: (\d+)" with group 1 on "kod: 1234" stores "1234".
		if (matcher.find() && matcher.groupCount() >= bankConfig.getSmsRegexGroup()) {
			session.setSmsPassword(matcher.group(bankConfig.getSmsRegexGroup()));
			if (listener != null) {
				listener.onFinished();
			}
		}
	}
}
