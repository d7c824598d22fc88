/*
 * Collects an e-mail address or nickname for a login-recovery request. onCreateDialog builds a
 * dialog with an explanatory message and one text field, and pressing send hands the entered text
 * to OnTextEnteredListener. Empty input is not forwarded; a Snackbar message appears on the parent
 * fragment's view instead. setListener has to be called before the send button is pressed.
 */
package pl.com.ralmetra.centauros4.profile.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.EditText;

import pl.com.ralmetra.centauros4.R;

public class ResetPasswordDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    public interface OnTextEnteredListener{
        void onTextEntered(String value);
    }

    private EditText emailInput;
    OnTextEnteredListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        // The custom dialog style is applied only from Lollipop up; older versions use the default
        // dialog theme.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        }else{
            builder = new AlertDialog.Builder(getActivity());
        }

        builder.setTitle("Nie mogę się zalogować");
        builder.setMessage("W przypadku problemów z logowaniem podaj adres e-mail lub nick używany na portalu. Jeśli nie masz jeszcze aktywowanego konta wyślemy na Twoją skrzynkę link aktywacyjny. Jeśli konto jest już aktywne, wyślemy link do zmiany hasła.");
        // Inflated with a null parent because the view is handed to the builder, which places it
        // in the dialog.
        emailInput = (EditText)LayoutInflater.from(getActivity()).inflate(R.layout.dialog_edit_text, null);
        emailInput.setHint("Adres e-mail lub nick");
        builder.setView(emailInput);
        builder.setPositiveButton("Wyślij", this);
        builder.setNegativeButton("Anulij", null);

        return builder.create();
    }

    public void setListener(OnTextEnteredListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only zero-length input is rejected; a value made of spaces alone is still passed on.
        if(emailInput.getText().length() > 0){
            listener.onTextEntered(emailInput.getText().toString());
        }else {
            // getParentFragment must return a fragment that has a view, so this dialog is expected
            // to be shown through a child fragment manager.
            Snackbar.make(getParentFragment().getView(), "Pole nie może być puste", Snackbar.LENGTH_LONG).show();
        }
    }
}
