/*
 * Runs on the confirm dialog's positive button. It deletes the session's stored file, removes the
 * session from the activity's list, then notifies the adapter so the list redraws without it.
 */
package pl.allelin.p24lib.bank;

import android.content.DialogInterface;

class BankListDeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final BankListItemClickListener clickListener;
	
	BankListDeleteConfirmListener(BankListItemClickListener clickListener){
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		clickListener.adapter.fileRemover.deleteConfigFile(clickListener.config);
		clickListener.adapter.activity.configList.remove(clickListener.config);
		clickListener.adapter.activity.adapter.notifyDataSetChanged();
	}
}
