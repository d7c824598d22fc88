package pl.com.ralmetra.centauros4.basic.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class LoadingDialogFragment extends DialogFragment {

    private String message;

    public static LoadingDialogFragment newInstance(String message) {
        Bundle b = new Bundle();
        // The message goes into the arguments Bundle under "msg". The same key is read back in
        // onCreate(Bundle), so the two literals must match.
        b.putString("msg", message);

        LoadingDialogFragment f = new LoadingDialogFragment();
        f.setArguments(b);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        message = getArguments().getString("msg");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        // The dialog closes neither on back press nor on an outside touch. It must be dismissed
        // from code.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(message);
        return dialog;
    }
}
