/*
 * Confirmation dialog asking whether to add the list's products to the cart. The positive button
 * calls the listener passed to setOnConfirmListener. The negative button only closes the dialog.
 */
package pl.com.ralmetra.centauros4.shoppingList.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class AddToCartDialog extends DialogFragment {

    private DialogInterface.OnClickListener onConfirmListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Dodawanie listy zakupowej do koszyka");
        builder.setMessage("Czy chcesz doda\u0107 produkty z listy do koszyka?");
        // Takes the listener's value at the moment the dialog is built, so it must be set before
        // the dialog is shown; if it is null, the button only closes the dialog.
        builder.setPositiveButton(pl.com.ralmetra.centauros4.R.string.add, onConfirmListener);
        builder.setNegativeButton(pl.com.ralmetra.centauros4.R.string.cancel, null);

        return builder.create();
    }

    public void setOnConfirmListener(DialogInterface.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

}
