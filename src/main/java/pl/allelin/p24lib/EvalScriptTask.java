/*
 * Fetches script text from the URL given as the first parameter on a background thread. On the UI
 * thread, it then flattens that text and posts an EvalScriptRunnable to the bank WebView to
 * evaluate it.
 */
package pl.allelin.p24lib;

import android.os.AsyncTask;
import android.text.TextUtils;

import pl.allelin.p24lib.transfer.TransferUtils;

class EvalScriptTask extends AsyncTask<String, Void, String> {

	final TransferActivity activity;

	EvalScriptTask(TransferActivity activity) {
		this.activity = activity;
	}

	protected String encodeScript(String... params) {
		return TransferUtils.fetchUrl(params[0]);
	}

	@Override
	protected String doInBackground(String... params) {
		return encodeScript(params);
	}

	@Override
	protected void onPostExecute(String result) {
		postScript(result);
	}

	protected void postScript(String result) {
		// Nothing is posted when the fetch gave null or empty text, or when no bank WebView
		// exists.
		if (!TextUtils.isEmpty(result) && activity.bankWebView != null) {
			// Single quotes and line breaks would break the eval('...') wrapper
			result = result.replace("'", "\"").replace("\r", "").replace("\n", "");
			activity.bankWebView.post(new EvalScriptRunnable(this, result));
		}
	}
}
