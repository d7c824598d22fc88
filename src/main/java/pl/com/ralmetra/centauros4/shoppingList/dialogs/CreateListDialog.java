package pl.com.ralmetra.centauros4.shoppingList.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.p;
import android.support.v7.app.e_2;
import android.widget.EditText;

public class CreateListDialog extends p {

    NameListener nameListener;

    public void setNameListener(NameListener nameListener) {
        this.nameListener = nameListener;
    }

    public interface NameListener{void onNameEntered(String name);}

    @Override
    public Dialog c(Bundle savedInstanceState) {
        e_2.a_2 builder = new e_2.a_2(i());
        builder.a("Tworznie listy zakupowej");
        builder.b("Podaj nazw\u0119 listy zakupowej");
        // Final because the click handler below reads it.
        final EditText nameInput = new EditText(i());
        builder.a(nameInput,30, 0, 30,0);
        builder.a("Dodaj", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // nameListener is read at click time and must be set by then. The text is passed
                // unchanged and may be empty.
                nameListener.onNameEntered(nameInput.getText().toString());
            }
        });
        builder.b("NIE", null);

        return builder.b();
    }
}
