/*
 * Screen-side hooks that ApiResponseCallback needs: a view and context for feedback, an activity
 * for dialogs, and one error-dialog slot.
 */
package pl.com.ralmetra.centauros4.basic.net;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public interface ResponseHost {
    Context getContext();
    View getView();

    AppCompatActivity getActivity();
    void setErrorDialog(DialogFragment dialog);
    DialogFragment getErrorDialog();
}
