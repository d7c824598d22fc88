/*
 * Keeps a row's title view and remove button, stored as the row's tag so recycled rows skip
 * rebuilding.
 */
package pl.allelin.p24lib.bank;

import android.widget.Button;
import android.widget.TextView;

/**
 * 
 * Holder dla listy bankow
 *
 *
 */
class BankListViewHolder {
	
	final BankListActivity activity;
	
	BankListViewHolder(BankListActivity activity){
		this.activity = activity;
	}
	
	TextView titleView;
	Button actionButton;

}
