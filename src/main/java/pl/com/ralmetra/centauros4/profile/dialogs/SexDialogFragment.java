/*
 * Shows a single-choice list of sex options with the current value preselected, and reports the
 * tapped option to OnSexSelectedListener. The list comes from R.array.sex unless setItemsResId
 * sets another array resource. setSex and setListener must be called before the dialog is created,
 * because onCreateDialog and the click handler use both without null checks.
 */
package pl.com.ralmetra.centauros4.profile.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.profile.enums.Sex;

public class SexDialogFragment extends DialogFragment {

    int itemsResId = R.array.sex;
    Sex sex;

    public interface OnSexSelectedListener{
        void onSexSelected(Sex sex);
    }

    OnSexSelectedListener listener;

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public void setItemsResId(int itemsResId) {
        this.itemsResId = itemsResId;
    }

    public void setListener(OnSexSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);

        // sex.getId() picks the row shown as checked.
        builder.setSingleChoiceItems(itemsResId, sex.getId(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            // Dismissing right away closes the list on the first tap, since the dialog has no
            // confirm button; for example, tapping the first row (which 0) reports
            // Sex.values()[1].
            dismiss();
                // list positions map to Sex values after the first one
                listener.onSexSelected(Sex.values()[which+1]);
            }
        });

        return builder.create();
    }
}
