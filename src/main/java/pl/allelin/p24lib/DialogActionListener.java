/*
 * Dialog button handler that calls the activity's confirmExit for whichever button was pressed;
 * which is not read.
 */
package pl.allelin.p24lib;

import android.content.DialogInterface;

class DialogActionListener implements DialogInterface.OnClickListener {
    final TransferActivity activity;

    DialogActionListener(TransferActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.activity.confirmExit();
    }
}
