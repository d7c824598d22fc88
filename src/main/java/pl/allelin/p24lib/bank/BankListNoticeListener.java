/*
 * Checkbox listener that writes the SMS action preference on every toggle: checked stores 1,
 * unchecked stores 3.
 */
package pl.allelin.p24lib.bank;

import android.widget.CompoundButton;

import pl.allelin.p24lib.util.PreferenceStore;

/**
 * 
 * Listener checkboxa smsowego
 *
 *
 */
class BankListNoticeListener implements CompoundButton.OnCheckedChangeListener{
	
	final BankListActivity activity;
	
	BankListNoticeListener(BankListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(!isChecked){
			PreferenceStore.setSmsAction(activity, 3);
		} else {
			PreferenceStore.setSmsAction(activity, 1);
		}
	}


}
