/*
 * Dialog button listener that stores the password typed into an EditText on the given BankConfig,
 * persists that config for the current bank session, and makes it the activity's current config
 * and session credentials.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;
import android.widget.EditText;

import pl.allelin.p24lib.transfer.BankConfig;

class ConfirmInputListener implements DialogInterface.OnClickListener {

	private final TransferActivity activity;
	private final EditText editText;
	private final BankConfig formField;

	ConfirmInputListener(TransferActivity activity, EditText editText, BankConfig formField) {
		this.activity = activity;
		this.editText = editText;
		this.formField = formField;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String bankPassword = editText.getText().toString();
		formField.password = bankPassword;
		// The same BankConfig object is persisted and then kept as activity.bankConfig, so later
		// changes to it affect both.
		activity.configStore.save(activity.bankSession, formField, activity);
		activity.bankConfig = formField;
		activity.bankSession.setCredentials(formField.login, formField.password);
	}
}
