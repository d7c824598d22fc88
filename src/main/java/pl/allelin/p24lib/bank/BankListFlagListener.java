/*
 * Checkbox listener that writes the credentials action preference on every toggle: checked stores
 * 1, unchecked stores 2.
 */
package pl.allelin.p24lib.bank;

import android.widget.CompoundButton;

import pl.allelin.p24lib.util.PreferenceStore;

/**
 * Listerner checkboxa dla wystawiania flagi
 *
 *
 */
class BankListFlagListener implements CompoundButton.OnCheckedChangeListener{

	final BankListActivity activity;
	
	BankListFlagListener(BankListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(!isChecked){
			PreferenceStore.setCredentialsAction(activity, 2);
		} else {
			PreferenceStore.setCredentialsAction(activity, 1);
		}	
	}

}
