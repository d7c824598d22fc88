/*
 * Lets the user enter an expected birth date and stores it as a single Kid in the list shared with
 * the hosting CrmView activity. The profile and kid list come from the arguments bundle, and
 * onViewCreated either empties the list or restores the date from its first kid, depending on the
 * profile's Rossne status. Picking a date validates it at once. Both onPause and the next button
 * turn a set date into the one Kid, mark the profile InRossneCiaza and pass the list back with
 * setKids. The next button also moves to step 6, but only when validation passes.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.CRM.callbacks.CrmView;
import pl.com.ralmetra.centauros4.CRM.enums.UserStatus;
import pl.com.ralmetra.centauros4.CRM.model.Kid;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.profile.dialogs.DatePickerFragment;
import pl.com.ralmetra.centauros4.profile.enums.Sex;
import pl.com.ralmetra.centauros4.profile.model.UserLoyaltyProfile;

public class CrmExpectBabyFragment extends FabMenuFragment {

    @Bind(R.id.birthday)
    EditText birthdayEditText;
    @Bind(R.id.birthday_layout_name)
    TextInputLayout birthdayInputLayout;
    /**
     * Null until a date is picked or restored; storeExpectedKid does nothing while it is null, so
     * the kid list is then passed on unchanged.
     */
    private Date birthDate;
    private UserLoyaltyProfile profile;
    private ArrayList<Kid> kids;
    private CrmView callback;

    public CrmExpectBabyFragment() {
    }

    public static CrmExpectBabyFragment newInstance(UserLoyaltyProfile profile, ArrayList<Kid> kids) {
        CrmExpectBabyFragment expectBabyFragment = new CrmExpectBabyFragment();
        Bundle args = new Bundle();
        args.putSerializable("userLoyaltyProfile", profile);
        args.putSerializable("kids", kids);
        expectBabyFragment.setArguments(args);
        return expectBabyFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        callback = (CrmView) getActivity();
        // The activity receives setStepFlag(false) every time this fragment is created.
        callback.setStepFlag(false);

        if (getArguments() != null) {
            profile = (UserLoyaltyProfile) getArguments().getSerializable("userLoyaltyProfile");
            // The unchecked cast relies on newInstance having stored an ArrayList<Kid> under
            // "kids".
            kids = (ArrayList<Kid>) getArguments().getSerializable("kids");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_crm_expect_baby, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With status InRossne and a list present, earlier kids are dropped. With InRossneCiaza,
        // the status storeExpectedKid sets, the first kid's date is shown and kept in birthDate.
        if (kids != null && profile.getRossne().getStatus() == UserStatus.InRossne) {
            kids.clear();
        } else if (profile.getRossne().getStatus() == UserStatus.InRossneCiaza) {
            birthdayEditText.setText(formatDate(kids.get(0).getBirthDate()));
            birthDate = kids.get(0).getBirthDate();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_crm, menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Storing on pause means a picked date reaches the activity even without pressing next,
        // including a date that failed validation.
        storeExpectedKid();
        callback.setKids(kids);
    }

    @OnClick(R.id.birthday)
    public void onClickBirthdayChoice() {
        final Calendar calendar = Calendar.getInstance();
        DatePickerFragment datePickerFragment;
        if (birthDate != null) {
            datePickerFragment = DatePickerFragment.newInstance(birthDate);
        } else {
            datePickerFragment = DatePickerFragment.newInstance(calendar.getTime());
        }

        datePickerFragment.setListener(new DatePickerFragment.DateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                birthDate = date;
                birthdayEditText.setText(formatDate(birthDate));
                // Validating right after the pick shows the error without pressing next; the
                // returned result is not used here.
                validateBirthDate(birthDate);
            }
        });
        datePickerFragment.show(getChildFragmentManager(), "DIALOG");
    }

    @OnLongClick(R.id.birthday)
    public boolean onLongClickBirthday() {
        return true;
    }

    @OnClick(R.id.button_next)
    public void onClickNext() {
        if (validateInput()) {
            storeExpectedKid();
            callback.setKids(kids);
            callback.goToStep(6);
        }
    }

    private void storeExpectedKid() {
        if (birthDate != null) {
            // Clearing first keeps exactly one expected kid; for example, a list of two kids
            // becomes the single new entry.
            kids.clear();
            Kid kid = new Kid();
            kid.setStatus(UserStatus.InRossneCiaza);
            kid.setBirthDate(birthDate);
            kid.setSex(Sex.Undefined);
            kids.add(kid);
            profile.getRossne().setStatus(UserStatus.InRossneCiaza);
        }
    }

    // the expected birth date has to lie between today and nine months from now
    private boolean validateBirthDate(Date date) {
        // Both bounds come from the current moment. Calendar.add clamps the day, so on 31 May the
        // limit becomes the last day of the next February. A date before the present instant gets
        // the after error.
        Calendar today = Calendar.getInstance();
        Calendar maxSinceToday = Calendar.getInstance();
        maxSinceToday.add(Calendar.MONTH, 9);
        Date maxSinceTodayDate = new Date();
        maxSinceTodayDate.setTime(maxSinceToday.getTime().getTime());

        if (date.before(today.getTime())) {
            birthdayInputLayout.setError(getString(R.string.crm_expect_baby_birthday_after_error));
            return false;
        } else if (date.after(maxSinceTodayDate)) {
            birthdayInputLayout.setError(getString(R.string.crm_expect_baby_birthday_before_error) + " " +
                    (new SimpleDateFormat("dd-MM-yyyy").format(maxSinceTodayDate)));
            return false;
        } else {
            // This removes any earlier error message from the layout.
            birthdayInputLayout.setErrorEnabled(false);
            return true;
        }
    }

    private boolean validateInput() {
        boolean check = true;

        // Text only appears together with a birthDate value, so the else branch receives a
        // non-null date.
        if (birthdayEditText.getText().toString().isEmpty()) {
            birthdayInputLayout.setError(getString(R.string.crm_field_error));
            check = false;
        } else {
            check = validateBirthDate(birthDate);
        }

        return check;
    }

    private String formatDate(Date date) {
        if (date == null)
            return null;
        // The same pattern formats the limit date in validateBirthDate's error message.
        return (new SimpleDateFormat("dd-MM-yyyy").format(date));
    }

}
