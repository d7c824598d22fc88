/*
 * Shows a yes/no confirmation: the caller sets the message and the positive listener, and
 * onCreateDialog builds an alert dialog from them. Both values sit in plain fields, so they must
 * be set on this instance before its dialog is created.
 */
package pl.com.ralmetra.centauros4.order.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import pl.com.ralmetra.centauros4.R;

public class ConfirmDialogFragment extends DialogFragment {
	private String message;
	private DialogInterface.OnClickListener positiveListener;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.yes, positiveListener);
		// A null listener means "no" only closes the dialog.
		builder.setNegativeButton(R.string.no, null);

		return builder.create();
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
		this.positiveListener = positiveListener;
	}
}
