/*
 * Builds a confirmation alert from string resources; its positive button runs the listener given
 * to setConfirmListener and its negative button only closes the dialog.
 */
package pl.com.ralmetra.centauros4.CRM.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import pl.com.ralmetra.centauros4.R;

public class ConfirmDialogFragment extends DialogFragment {
    /**
     * Not kept in saved state, so it must be set before the dialog is shown and is null in a
     * dialog the system recreates; with a null listener the positive button only dismisses.
     */
    private DialogInterface.OnClickListener confirmListener;

    public void setConfirmListener(DialogInterface.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.crm_reign_dialog_title);
        builder.setMessage(R.string.crm_reign_dialog_message);
        builder.setNegativeButton(R.string.crm_reign_dialog_cance,null);
        builder.setPositiveButton(R.string.crm_reign_dialog_confirm,confirmListener);
        return builder.create();
    }
}
