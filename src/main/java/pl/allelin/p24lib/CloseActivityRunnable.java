/*
 * Runnable that finishes the given TransferActivity, for callers that need to post the close as a
 * task.
 */
package pl.allelin.p24lib;

class CloseActivityRunnable implements Runnable {
    final TransferActivity activity;

    CloseActivityRunnable(TransferActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.finish();
    }
}
