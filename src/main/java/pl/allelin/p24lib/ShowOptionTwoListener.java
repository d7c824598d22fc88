/*
 * Dialog button listener that saves credentials action 2 in the preference store, using the
 * activity as context, when the button is clicked.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;

import pl.allelin.p24lib.util.PreferenceStore;

class ShowOptionTwoListener implements DialogInterface.OnClickListener {

	private final TransferActivity activity;

	ShowOptionTwoListener(TransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PreferenceStore.setCredentialsAction(activity, 2);
	}
}
