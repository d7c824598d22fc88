/*
 * When run, makes the bridge's activity show its error view, wrapping that call as a Runnable that
 * can be posted.
 */
package pl.allelin.p24lib;

class ActivityStepRunnable implements Runnable {

	private final JsBridge jsInterface;

	ActivityStepRunnable(JsBridge jsInterface) {
		this.jsInterface = jsInterface;
	}

	@Override
	public void run() {
		jsInterface.activity.showErrorView();
	}
}
