/*
 * Dialog button listener that calls showCancelDialog(false) on the activity each time the button
 * is clicked.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;

class ResetFlagListener implements DialogInterface.OnClickListener {

	private final TransferActivity activity;

	ResetFlagListener(TransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showCancelDialog(false);
	}
}
