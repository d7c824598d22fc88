/*
 * Builds an alert with a hard-coded message, a positive button that opens the app's store listing
 * and a close button that only dismisses.
 */
package pl.com.ralmetra.centauros4.menu.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import pl.com.ralmetra.centauros4.R;

public class UpdateDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage("Dost\u0119pna jest nowa wersja aplikacji.");
        builder.setPositiveButton("przejd\u017a do sklepu", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                try {
                    // The market: scheme resolves only when a store app is installed; otherwise
                    // ActivityNotFoundException is thrown and the same listing is opened through
                    // its https address.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=pl.com.ralmetra.centauros4")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=pl.com.ralmetra.centauros4")));
                }
            }
        });
        // A null listener still dismisses the dialog when tapped.
        builder.setNegativeButton(R.string.close, null);
        return builder.create();
    }
}
