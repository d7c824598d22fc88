/*
 * Shows a date picker in an alert dialog, preset to a given date, and reports the day chosen with
 * the save button to a DateSelectedListener. The starting date is stored as milliseconds in the
 * fragment arguments, read back in onCreate, and used to initialise the picker in onCreateDialog.
 * onClick then builds a Date from the picker's year, month and day.
 */
package pl.com.ralmetra.centauros4.profile.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

import pl.com.ralmetra.centauros4.R;

public class DatePickerFragment extends DialogFragment implements DialogInterface.OnClickListener {

    private DatePicker datePicker;
    DateSelectedListener listener;
    Date date;

    public interface DateSelectedListener{
        void onDateSelected(Date date);
    }

    public void setListener(DateSelectedListener listener) {
        this.listener = listener;
    }

    public static DatePickerFragment newInstance(Date date){
        Bundle args = new Bundle();
        // Keeping the time in the arguments lets onCreate restore it when the system recreates the
        // fragment; date must not be null here.
        args.putLong("date", date.getTime());

        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = new Date(getArguments().getLong("date"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        datePicker = new DatePicker(getActivity());
        datePicker.setCalendarViewShown(false);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based, as is the month DatePicker.init expects, so the value
        // passes through unchanged; for example, March is 2 in both.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        builder.setView(datePicker);
        builder.setPositiveButton("zapisz", this);
        // A null listener makes cancel just close the dialog without reaching onClick.
        builder.setNegativeButton("anuluj", null);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Calendar calendar = Calendar.getInstance();
        // set replaces only the year, month and day, so the result keeps the current time of day
        // from getInstance rather than the time of the starting date.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

        if(listener != null)
            listener.onDateSelected(calendar.getTime());
    }
}
