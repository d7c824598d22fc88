/*
 * Dialog with one text field that asks for a new shopping list's name. The positive button passes
 * the text to the NameListener given to setNameListener. The negative button only closes the
 * dialog.
 */
package pl.com.ralmetra.centauros4.shoppingList.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

public class CreateListDialog extends DialogFragment {

    NameListener nameListener;

    public void setNameListener(NameListener nameListener) {
        this.nameListener = nameListener;
    }

    public interface NameListener{void onNameEntered(String name);}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Tworznie listy zakupowej");
        builder.setMessage("Podaj nazw\u0119 listy zakupowej");
        final EditText nameInput = new EditText(getContext());
        // 30 pixels of padding left and right, none above or below.
        builder.setView(nameInput,30, 0, 30,0);
        builder.setPositiveButton("Dodaj", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes the text as typed: it is not trimmed, and an empty name is not rejected
                // here.
                nameListener.onNameEntered(nameInput.getText().toString());
            }
        });
        builder.setNegativeButton("NIE", null);

        return builder.create();
    }
}
