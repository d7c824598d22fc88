/*
 * UI-thread step posted by PluginParamsReceiver. It shows the cancel button, and the menu item too
 * when the options menu exists. It then marks that returning to the bank list is allowed.
 */
package pl.allelin.p24lib;

import android.view.View;

class ShowPluginRunnable implements Runnable {
    final PluginParamsReceiver parent;

    ShowPluginRunnable(PluginParamsReceiver receiver) {
        this.parent = receiver;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.parent.activity.cancelButton.setVisibility(View.VISIBLE);
        if (this.parent.activity.cancelMenuItem != null) {
            this.parent.activity.cancelMenuItem.setVisible(true);
        }
        this.parent.activity.canReturnToBanks = true;
    }
}
