/*
 * Edits the first name, surname, sex and birth date of a UserLoyaltyProfile passed in through the
 * arguments bundle, as one step of a flow run by the hosting CrmView activity. onCreate reads the
 * profile and onViewCreated fills the fields from it. The sex and birthday dialogs write their
 * choices straight into the profile, while the name fields are copied back only in saveProfile,
 * which onPause runs before handing the profile to the activity. The next button checks every
 * field and asks the activity for step 1 only when all of them pass.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.CRM.callbacks.CrmView;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.profile.dialogs.DatePickerFragment;
import pl.com.ralmetra.centauros4.profile.dialogs.SexDialogFragment;
import pl.com.ralmetra.centauros4.profile.enums.Sex;
import pl.com.ralmetra.centauros4.profile.model.UserLoyaltyProfile;

public class CrmBasicInfoFragment extends FabMenuFragment {

    @Bind(R.id.input_layout_name)
    TextInputLayout nameInputLayout;
    @Bind(R.id.input_layout_birthday)
    TextInputLayout birthdayInputLayout;
    @Bind(R.id.input_layout_sex)
    TextInputLayout sexInputLayout;
    @Bind(R.id.input_layout_surname)
    TextInputLayout surnameInputLayout;
    @Bind(R.id.sex)
    EditText sexEditText;
    @Bind(R.id.birthday)
    EditText birthdayEditText;
    @Bind(R.id.name)
    EditText nameEditText;
    @Bind(R.id.surname)
    EditText surnameEditText;
    /**
     * The hosting activity, cast to CrmView in onCreate; an activity that does not implement
     * CrmView makes that cast throw ClassCastException.
     */
    private CrmView callback;

    /**
     * The dialog listeners mutate this object's user directly, so the object later passed to
     * setProfile already carries those edits.
     */
    private UserLoyaltyProfile profile;

    public CrmBasicInfoFragment() {
    }

    /**
     * The profile travels as a Serializable under "userLoyaltyProfile", and onCreate reads it back
     * with the same key, so the two keys have to match.
     */
    public static CrmBasicInfoFragment newInstance(UserLoyaltyProfile profile) {
        CrmBasicInfoFragment basicInfoFragment = new CrmBasicInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("userLoyaltyProfile", profile);
        basicInfoFragment.setArguments(args);
        return basicInfoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        callback = (CrmView) getActivity();

        if (getArguments() != null) {
            profile = (UserLoyaltyProfile) getArguments().getSerializable("userLoyaltyProfile");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items that other fragments or the activity put in the menu, leaving
        // only menu_crm.
        menu.clear();
        inflater.inflate(R.menu.menu_crm, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_crm_basic_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameEditText.setText(profile.getUser().getFirstName());
        surnameEditText.setText(profile.getUser().getLastName());
        // A null sex leaves the field empty, which validateFields then reports as a missing value.
        if (profile.getUser().getSex() != null) {
            sexEditText.setText(sexLabel(profile.getUser().getSex()));
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date testDate = null;
        try {
            testDate = sdf.parse("1900-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 1900-01-01 stands for a birth date that has not been set
        if (profile.getUser().getDateOfBirth().compareTo(testDate) != 0) {
            // Shown as dd-MM-yyyy, the same pattern validateFields parses back; for example
            // 1985-07-04 appears as 04-07-1985.
            birthdayEditText.setText(formatDate(profile.getUser().getDateOfBirth()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause means the activity receives the typed names even when the user
        // leaves without pressing next, and without any validation.
        saveProfile();
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        if (validateFields()) {
            callback.goToStep(1);
        }
    }

    @OnClick(R.id.sex)
    void onClickSex() {
        final SexDialogFragment dialog = new SexDialogFragment();
        if (profile.getUser().getSex() != null) {
            dialog.setSex(profile.getUser().getSex());
        } else {
            dialog.setSex(Sex.Undefined);
        }
        // The listener updates the profile, the dialog's current selection and the field text
        // together, so reopening the dialog starts on the last choice.
        dialog.setListener(new SexDialogFragment.OnSexSelectedListener() {
            @Override
            public void onSexSelected(Sex selectedSex) {
                profile.getUser().setSex(selectedSex);
                dialog.setSex(selectedSex);
                sexEditText.setText(sexLabel(selectedSex));
            }
        });
        dialog.show(getChildFragmentManager(), "DIALOG");
    }

    @OnClick(R.id.birthday)
    public void onClickBirthdayChoice() {
        DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(profile.getUser().getDateOfBirth());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date testDate = null;
        try {
            testDate = sdf.parse("1900-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // an unset birth date opens the picker on today
        if (profile.getUser().getDateOfBirth().compareTo(testDate) == 0) {
            datePickerFragment = DatePickerFragment.newInstance(Calendar.getInstance().getTime());
        } else {
            datePickerFragment = DatePickerFragment.newInstance(profile.getUser().getDateOfBirth());
        }

        datePickerFragment.setListener(new DatePickerFragment.DateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The picked date replaces the unset marker in the profile, so the next opening of
                // the picker starts on it rather than on today.
                profile.getUser().setDateOfBirth(date);
                birthdayEditText.setText(formatDate(date));
            }
        });
        datePickerFragment.show(getChildFragmentManager(), "DIALOG");
    }

    @OnLongClick(R.id.sex)
    public boolean onLongClickSex() {
        // Returning true consumes the long press, so Android starts no text selection or context
        // menu on this field and the dialog stays the only way to change it.
        return true;
    }

    @OnLongClick(R.id.birthday)
    public boolean onLongClickBirthday() {
        // As with the sex field, the long press is consumed, so the birth date can only be set
        // through the picker.
        return true;
    }

    private void saveProfile() {
        // Only the names are copied here; sex and birth date already reached the profile in the
        // dialog listeners.
        profile.getUser().setFirstName(nameEditText.getText().toString());
        profile.getUser().setLastName(surnameEditText.getText().toString());
        callback.setProfile(profile);
    }

    private String sexLabel(Sex sex) {
        // Id 0 and id 1 each get their own label; any other id gets the not-set label.
        return sex.getId() == 0 ? "Mężczyzna" : sex.getId() == 1 ? "Kobieta" : "Nie ustawione";
    }

    private String formatDate(Date date) {
        // A null date yields null, which setText shows as an empty field.
        if (date == null)
            return null;
        return (new SimpleDateFormat("dd-MM-yyyy").format(date));
    }

    private boolean validateFields() {
        // Errors are cleared first so a field fixed since the last press loses its old message.
        // The name, surname and sex checks only set check to false and carry on, so all their
        // errors show at once.
        boolean check = true;
        nameInputLayout.setError(null);
        surnameInputLayout.setError(null);
        birthdayInputLayout.setError(null);
        sexInputLayout.setError(null);

        if (nameEditText.getText() == null || nameEditText.getText().toString().isEmpty()) {
            nameInputLayout.setError(getString(R.string.crm_field_error));
            check = false;
        }

        if (surnameEditText.getText() == null || surnameEditText.getText().toString().isEmpty()) {
            surnameInputLayout.setError(getString(R.string.crm_field_error));
            check = false;
        }

        // An empty text sets the required-field error here, but it then also fails parsing below,
        // so the date error replaces it.
        if (birthdayEditText.getText().toString().isEmpty()) {
            birthdayInputLayout.setError(getString(R.string.crm_field_error));
            check = false;
        }

        try {
            // A parse failure, or a date after now or before 01-01-1900, sets the date error and
            // returns false at once, skipping the sex check; 01-01-1900 itself passes because
            // before() is strict.
            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(birthdayEditText.getText().toString());
            if (date.after(new Date(System.currentTimeMillis())) || date.before(new SimpleDateFormat("dd-MM-yyyy").parse("01-01-1900"))) {
                birthdayInputLayout.setError(getString(R.string.crm_field_date_error));
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            birthdayInputLayout.setError(getString(R.string.crm_field_date_error));
            return false;
        }

        if (sexEditText.getText().toString().isEmpty()) {
            sexInputLayout.setError(getString(R.string.crm_field_error));
            check = false;
        }
        return check;
    }
}
