/*
 * Hides the activity's loading dialog while holding loadingLock, so it cannot interleave with
 * other code that synchronizes on the same lock.
 */
package pl.allelin.p24lib;

class SyncUpdateRunnable implements Runnable {
    final TransferActivity activity;

    SyncUpdateRunnable(TransferActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        synchronized (this.activity.loadingLock) {
            this.activity.hideLoadingDialog();
        }
    }
}
