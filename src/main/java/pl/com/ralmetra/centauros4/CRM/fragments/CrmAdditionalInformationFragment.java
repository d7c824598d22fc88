/*
 * Registration form step that collects sex and birth date for a loyalty profile passed in under
 * the "crmRegistration" argument. Both fields are filled only through dialogs, whose callbacks
 * write into the profile and the visible text at once. onPause hands the edited profile back to
 * the host CrmView. The next button validates the visible fields before asking the host for step
 * 2.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class CrmAdditionalInformationFragment extends FabMenuFragment {

    @Bind(R.id.crm_additional_information_title)
    TextView crmTitle;
    @Bind(R.id.sex)
    EditText sexEditText;
    @Bind(R.id.birthday)
    EditText birthdayEditText;
    @Bind(R.id.input_layout_sex)
    TextInputLayout sexInputLayout;
    @Bind(R.id.input_layout_birthay)
    TextInputLayout birthdayInputLayout;

    private CrmView listener;
    private UserLoyaltyProfile profile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The host activity must implement CrmView, or this cast throws.
        listener = (CrmView) getActivity();
        // profile is required, because onViewCreated and both click handlers call
        // profile.getUser().
        if (getArguments() != null) {
            profile = (UserLoyaltyProfile) getArguments().getSerializable("crmRegistration");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu first leaves only the menu_crm items, dropping any the host added.
        menu.clear();
        inflater.inflate(R.menu.menu_crm, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_additional_informations, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        crmTitle.setText(String.format(getString(R.string.crm_additional_information_title), profile.getUser().getFirstName()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pushing the profile on every pause means edits made in the dialogs reach the host
        // whenever this fragment leaves the foreground.
        listener.setProfile(profile);
    }

    @OnClick(R.id.sex)
    void onClickSex() {
        final SexDialogFragment dialog = new SexDialogFragment();
        // The dialog preselects the stored sex, or Sex.Undefined when none is stored.
        if (profile.getUser().getSex() != null) {
            dialog.setSex(profile.getUser().getSex());
        } else {
            dialog.setSex(Sex.Undefined);
        }
        dialog.setListener(new SexDialogFragment.OnSexSelectedListener() {
            @Override
            public void onSexSelected(Sex sex) {
                profile.getUser().setSex(sex);
                // The profile, the dialog and the visible field are updated together, so
                // validation sees the choice.
                dialog.setSex(sex);
                sexEditText.setText(sexLabel(sex.getId()));
            }
        });
        dialog.show(getFragmentManager(), "DIALOG");
    }

    @OnClick(R.id.birthday)
    public void onClickBirthdayChoice() {
        // The picker opens on the stored date, or on today when none is stored.
        Date initialDate = profile.getUser().getDateOfBirth();
        if (initialDate == null) {
            // With no birthday stored, today's date is only shown in the picker; the profile
            // changes when a date is selected.
            Calendar calendar = Calendar.getInstance();
            initialDate = calendar.getTime();
        }
        DatePickerFragment datePicker = DatePickerFragment.newInstance(initialDate);
        datePicker.setListener(new DatePickerFragment.DateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                profile.getUser().setDateOfBirth(date);
                // The profile and the field change together, and the formatted text is what
                // validateForm checks.
                birthdayEditText.setText(formatBirthday(date));
            }
        });
        datePicker.show(getFragmentManager(), "DIALOG");
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        if (validateForm()) {
            listener.goToStep(2);
        }
    }

    /**
     * Only ids 0 and 1 have labels; any other id gives null, which leaves the field with no text,
     * so validateForm rejects it.
     */
    private String sexLabel(int id) {
        String sex = null;
        if (id == 0) {
            sex = "M\u0119\u017cczyzna";
        } else if (id == 1) {
            sex = "Kobieta";
        }

        return sex;
    }

    private String formatBirthday(Date date) {
        if (date == null) return null;

        // For example, 5 March 1990 becomes "05-03-1990", using the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        return sdf.format(date);
    }

    /**
     * Checks the visible text rather than the profile. Both fields are tested without stopping
     * early, so each empty one gets its own error.
     */
    private boolean validateForm() {
        boolean valid = true;

        if (birthdayEditText.getText().toString().isEmpty()) {
            valid = false;
            birthdayInputLayout.setError(getString(R.string.crm_field_error));
        }
        if (sexEditText.getText().toString().isEmpty()) {
            valid = false;
            sexInputLayout.setError(getString(R.string.crm_field_error));
        }

        return valid;
    }

}
