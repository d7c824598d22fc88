/*
 * Shows a single-choice list dialog whose items and preselected index are given through setters
 * before it is shown; a tap dismisses the dialog and reports the chosen index to an optional
 * listener. Items and index survive recreation through the saved-state bundle and are read back in
 * onCreateDialog. The listener is not saved, so in a recreated dialog a tap only dismisses.
 */
package pl.com.ralmetra.centauros4.CRM.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import pl.com.ralmetra.centauros4.R;

public class ChoiceDialogFragment extends DialogFragment {

    int selectedIndex;
    OnChoiceSelectedListener choiceListener;
    CharSequence[] items;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setItems(CharSequence[] items) {
        this.items = items;
    }

    public void setChoiceListener(OnChoiceSelectedListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When the system recreates the fragment, values set through the setters are lost, so
        // items and index are restored from the bundle written in onSaveInstanceState, with the
        // current index as the fallback.
        if (savedInstanceState != null) {
            items = savedInstanceState.getCharSequenceArray("items");
            selectedIndex = savedInstanceState.getInt("selectedIndex", selectedIndex);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setSingleChoiceItems(items,selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses before calling the listener, so the listener runs while the dialog is
                // already closing.
                dismiss();
                if (choiceListener != null) {
                    choiceListener.onChoiceSelected(which);
                }
            }
        });
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequenceArray("items", items);
        outState.putInt("selectedIndex", selectedIndex);
    }

    public interface OnChoiceSelectedListener{
        public void onChoiceSelected(int index);
    }
}
