/*
 * Click listener that finishes the TransferActivity on any click, with no confirmation, ignoring
 * which view was clicked.
 */
package pl.allelin.p24lib;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final TransferActivity activity;

    CloseClickListener(TransferActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.finish();
    }
}
