/*
 * Switches an EditText between plain text and masked password input as a checkbox is checked or
 * unchecked.
 */
package pl.allelin.p24lib;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	private final TransferActivity activity;
	private final EditText editText;

	PasswordVisibilityListener(TransferActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		} else {
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Puts the cursor after the last character after the type change; for example, an
		// 8-character entry gets selection 8.
		editText.setSelection(editText.getText().length());
	}
}
