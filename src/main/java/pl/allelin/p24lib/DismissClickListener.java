/*
 * Dialog button listener whose click does nothing, so pressing the button only closes the dialog
 * as usual.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	private final TransferActivity activity;

	DismissClickListener(TransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
