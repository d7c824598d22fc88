package pl.com.ralmetra.centauros4.shoppingList.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.p;
import android.support.v7.app.e_2;

public class AddToCartDialog extends p {

    private DialogInterface.OnClickListener onConfirmListener;

    @Override
    public Dialog c(Bundle savedInstanceState) {
        e_2.a_2 builder = new e_2.a_2(i());
        // Title and message are fixed text, while the button labels come from string resources.
        builder.a("Dodawanie listy zakupowej do koszyka");
        builder.b("Czy chcesz doda\u0107 produkty z listy do koszyka?");
        // onConfirmListener is read only when this method runs. Set it beforehand, because a later
        // call does not affect a dialog already built.
        builder.a(pl.com.ralmetra.centauros4.R.string.add, onConfirmListener);
        builder.b(pl.com.ralmetra.centauros4.R.string.cancel, null);

        return builder.b();
    }

    public void setOnConfirmListener(DialogInterface.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

}
