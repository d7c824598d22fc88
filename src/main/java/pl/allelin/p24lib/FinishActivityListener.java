/*
 * Dialog button listener that finishes the transfer activity when clicked, whichever button it is
 * attached to.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {

	private final TransferActivity activity;

	FinishActivityListener(TransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
