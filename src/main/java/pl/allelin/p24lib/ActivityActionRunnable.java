/*
 * When run, passes the html stored on the bridge to the handleHtml method of the bridge's
 * activity.
 */
package pl.allelin.p24lib;

class ActivityActionRunnable implements Runnable {

	private final JsBridge jsInterface;

	ActivityActionRunnable(JsBridge jsInterface) {
		this.jsInterface = jsInterface;
	}

	@Override
	public void run() {
		jsInterface.activity.handleHtml(jsInterface.html);
	}
}
