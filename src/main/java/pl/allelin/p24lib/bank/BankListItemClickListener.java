/*
 * Listener for one row's remove button, holding that row's adapter and session. A click opens a
 * confirm dialog; the yes button gets a BankListDeleteConfirmListener that reads this adapter and
 * session, and the no button gets no listener.
 */
package pl.allelin.p24lib.bank;

import android.view.View;

import pl.allelin.p24lib.util.DialogUtils;
import pl.allelin.p24lib.strings.Strings;

/**
 * 
 * Listener przycisku usuwania pozycji z listy
 *
 *
 */
class BankListItemClickListener implements View.OnClickListener {

	final BankListAdapter adapter;
	final BankSession config;
	
	BankListItemClickListener(BankListAdapter adapter, BankSession config){
		this.adapter = adapter;
		this.config = config;
	}
	
	@Override
	public void onClick(View v) {
		BankListDeleteConfirmListener removeListener = new BankListDeleteConfirmListener(this);
		DialogUtils.showConfirmDialog(adapter.activity, Strings.CONFIRM_REMOVE_LOGIN, Strings.CONFIRM, Strings.YES, removeListener, Strings.NO, null);

	}

}
