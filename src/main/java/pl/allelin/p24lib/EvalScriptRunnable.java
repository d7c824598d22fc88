/*
 * When run, evaluates a script in the task activity's bank WebView by loading a javascript: URL
 * that passes the script to eval as a single-quoted string.
 */
package pl.allelin.p24lib;

class EvalScriptRunnable implements Runnable {

	private final EvalScriptTask task;
	private final String script;

	EvalScriptRunnable(EvalScriptTask task, String script) {
		this.task = task;
		this.script = script;
	}

	@Override
	public void run() {
		String js = String.format("javascript:(function() {eval('%s'); })()", script);
		task.activity.bankWebView.loadUrl(js);
	}
}
