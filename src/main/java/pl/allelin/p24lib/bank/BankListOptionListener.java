/*
 * Checkbox listener that writes the mobile styles preference on every toggle, with inverted
 * values: checked stores 0, unchecked stores 1.
 */
package pl.allelin.p24lib.bank;

import android.widget.CompoundButton;

import pl.allelin.p24lib.util.PreferenceStore;

/**
 * 
 * Listener Checkboxa dla wybierania mobilnych stylow
 *
 *
 */
class BankListOptionListener implements CompoundButton.OnCheckedChangeListener{
	
	final BankListActivity activity;
	
	BankListOptionListener(BankListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(!isChecked){
			PreferenceStore.setMobileStyles(activity, 1);
		} else {
			PreferenceStore.setMobileStyles(activity, 0);	
		}
	}
	

}
