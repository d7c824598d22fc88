/*
 * Asks the user to confirm logging out and passes a confirming tap to the listener set by
 * setListener; the negative button only closes the dialog.
 */
package pl.com.ralmetra.centauros4.profile.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import pl.com.ralmetra.centauros4.R;

public class LogoutDialogFragment extends DialogFragment {

    DialogInterface.OnClickListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage("Czy na pewno chcesz się wylogować?");

        // The listener is read when the dialog is built, so setListener must be called before the
        // dialog is shown; a later call does not reach an open dialog.
        builder.setPositiveButton("Tak", listener);
        builder.setNegativeButton("Nie", null);

        return builder.create();
    }

    public void setListener(DialogInterface.OnClickListener listener){
        this.listener = listener;
    }
}
