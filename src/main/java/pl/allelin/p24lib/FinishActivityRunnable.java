/*
 * Runnable that calls finish on the held TransferActivity, so the close can be posted to a handler
 * or to the UI thread.
 */
package pl.allelin.p24lib;

class FinishActivityRunnable implements Runnable {
    final TransferActivity activity;

    FinishActivityRunnable(TransferActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.finish();
    }
}
