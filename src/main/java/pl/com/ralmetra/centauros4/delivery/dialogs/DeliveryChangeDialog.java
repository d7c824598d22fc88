/*
 * Shows an alert saying the change of delivery method reduced the available products, with one
 * button to change it and one to keep the previous method. Both buttons use one listener, which
 * tells them apart by the which argument, BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package pl.com.ralmetra.centauros4.delivery.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import pl.com.ralmetra.centauros4.R;

public class DeliveryChangeDialog extends DialogFragment {
    /**
     * Not kept in the saved state, so a dialog recreated by the framework has a null listener and
     * its buttons only dismiss it.
     */
    DialogInterface.OnClickListener listener;

    public DeliveryChangeDialog() {

    }

    public void setListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle("");
        builder.setMessage("Zmiana sposobu dostawy ograniczyła ilość dostępnych produktów");

        builder.setPositiveButton("Zmień sposób dostawy", listener);
        builder.setNegativeButton("Zostań przy poprzedniej dostawie", listener);
        return builder.create();
    }
}
