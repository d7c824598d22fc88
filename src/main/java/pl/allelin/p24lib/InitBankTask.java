/*
 * Initializes bank data off the UI thread, then sets up the activity's bank support and starts the
 * payment. onPreExecute shows the loading message, and doInBackground updates the bank config
 * store created from the first Context. onInitFinished dismisses loading before it calls
 * startPayment.
 */
package pl.allelin.p24lib;

import android.content.Context;
import android.os.AsyncTask;

import pl.allelin.p24lib.bank.BankConfigRegistry;
import pl.allelin.p24lib.data.BankConfigStore;
import pl.allelin.p24lib.strings.Strings;
import pl.allelin.p24lib.util.Logger;

class InitBankTask extends AsyncTask<Context, Void, Void> {

	private final TransferActivity activity;

	InitBankTask(TransferActivity activity) {
		this.activity = activity;
	}

	protected Void initBank(Context... contexts) {
		pl.allelin.p24lib.bank.BankConfigStore.init2(contexts[0]).updateData();
		return null;
	}

	@Override
	protected Void doInBackground(Context... contexts) {
		return initBank(contexts);
	}

	@Override
	protected void onPostExecute(Void result) {
		onInitFinished(result);
	}

	protected void onInitFinished(Void result) {
		activity.dismissLoading();
		// The config store and registry are created only when credential storage, SMS reading or
		// bank scripts is enabled; otherwise they keep whatever values they had.
		if (activity.paymentConfig.isCredentialsStoreEnabled() || activity.paymentConfig.isSmsReaderEnabled() || activity.paymentConfig.isBankScriptsEnabled()) {
			activity.configStore = new BankConfigStore();
			activity.bankRegistry = BankConfigRegistry.create(activity.mainWebView, activity, activity.paymentConfig);
		}
		// An exception from startPayment is logged and shown as the payment error instead of
		// escaping onPostExecute.
		try {
			activity.startPayment();
		} catch (Exception e) {
			Logger.logError(e.getLocalizedMessage(), e);
			activity.showError(Strings.PAYMENT_ERROR);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingMessage();
	}
}
