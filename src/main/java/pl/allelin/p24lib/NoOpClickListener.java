/*
 * Dialog button listener with an empty click handler, so the button only closes the dialog through
 * the dialog's normal handling.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

	private final TransferActivity activity;

	NoOpClickListener(TransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
