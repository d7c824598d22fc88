/*
 * Dialog fragment that shows a fixed title, a settable message and one close button, and reports
 * its dismissal to a replaceable listener.
 */
package pl.com.ralmetra.centauros4.basic.net;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import pl.com.ralmetra.centauros4.R;

public class ErrorDialogFragment extends DialogFragment {

    String message = "Spróbuj ponownie później";
    /**
     * Defaults to a no-op, so onDismiss can forward before any listener is set.
     */
    DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {}
    };

    public void setMessage(String msg){
        this.message = msg;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;

        // API 21 and above use the app's AlertDialog style; older versions get the default theme.
        if (Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        }else{
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setTitle("Oops, coś poszło nie tak! :(");
        builder.setMessage(message);
        builder.setNeutralButton("Zamknij", null);
        // This covers a dialog shown directly; when it is shown as a fragment, dismissal reaches
        // onDismiss below, which forwards to the same listener.
        builder.setOnDismissListener(dismissListener);

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissListener.onDismiss(dialog);
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener){
        this.dismissListener = dismissListener;
    }
}
