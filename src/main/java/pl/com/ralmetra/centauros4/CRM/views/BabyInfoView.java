/*
 * Edits one child's sex, first name and birth date, using a FragmentManager for its dialogs.
 * setData copies a Kid into the views, and the dialogs update both the sex and birthDate fields
 * and their labels. isValid marks empty or future entries with errors, and getKid builds a fresh
 * Kid from current state. setKidView swaps in another layout, keeping sex and birthDate but not
 * the shown text.
 */
package pl.com.ralmetra.centauros4.CRM.views;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.com.ralmetra.centauros4.CRM.model.Kid;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.profile.dialogs.DatePickerFragment;
import pl.com.ralmetra.centauros4.profile.dialogs.SexDialogFragment;
import pl.com.ralmetra.centauros4.profile.enums.Sex;

public class BabyInfoView extends LinearLayout {

    @Bind(R.id.child_sex) TextView sexTextView;
    @Bind(R.id.name) EditText nameEditText;
    @Bind(R.id.birthday) TextView birthdayTextView;
    @Bind(R.id.input_layout_sex) TextInputLayout sexInputLayout;
    @Bind(R.id.input_layout_name) TextInputLayout nameInputLayout;
    @Bind(R.id.input_layout_birthday) TextInputLayout birthdayInputLayout;

    /**
     * Starts as Undefined, so getKid returns Undefined, not null, until a sex is chosen.
     */
    private Sex sex = Sex.Undefined;
    private Date birthDate;
    private Context context;
    private FragmentManager fragmentManager;

    /**
     * This three-argument constructor is the only one, so the view cannot be inflated from XML and
     * must be built in code.
     */
    public BabyInfoView(Context context, AttributeSet attrs, FragmentManager fragmentManager) {
        super(context, attrs);
        this.context = context;
        this.fragmentManager = fragmentManager;
        inflate(context, R.layout.viewholder_children_info_register, this);
        ButterKnife.bind(this);
    }

    /**
     * kid must not be null; null fields in it leave the current value and label untouched.
     */
    public void setData(Kid kid)
    {
        if(kid.getBirthDate() != null) {
            this.birthDate = kid.getBirthDate();
            birthdayTextView.setText(new SimpleDateFormat("dd-MM-yyyy").format(birthDate));
        }

        if(kid.getSex() != null)
        {
            this.sex = kid.getSex();
            // sexLabel maps Male and Female to fixed labels and anything else, such as Undefined,
            // to an empty string, which isValid reports as missing.
            sexTextView.setText(sexLabel(kid.getSex()));
        }

        if(kid.getFirstName() != null)
            nameEditText.setText(kid.getFirstName());
    }

    @OnClick(R.id.child_sex) public void onClickSex() {
        final SexDialogFragment dialog = new SexDialogFragment();
        dialog.setSex(sex);
        dialog.setItemsResId(R.array.child_sex_array);
        dialog.setListener(new SexDialogFragment.OnSexSelectedListener()
        {
            @Override public void onSexSelected(Sex sex)
            {
                BabyInfoView.this.sex = sex;
                dialog.setSex(sex);
                sexTextView.setText(sexLabel(sex));
            }
        });

        dialog.show(fragmentManager, "DIALOG");
    }

    @OnLongClick(R.id.child_sex) public boolean onLingClickSex() { return true; }

    @OnClick(R.id.birthday) public void onClickBirthday() {
        Calendar today = Calendar.getInstance();
        // Defaults to today before opening the picker, so dismissing the picker still leaves
        // birthDate set while the label stays empty; isValid then still flags the field.
        if(birthDate == null)
            birthDate = today.getTime();

        DatePickerFragment picker = DatePickerFragment.newInstance(birthDate);
        picker.setListener(new DatePickerFragment.DateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                BabyInfoView.this.birthDate = date;
                birthdayTextView.setText(new SimpleDateFormat("dd-MM-yyyy").format(birthDate));
                // The result is dropped; the call only shows or clears the future-date error
                // straight away.
                isBirthDateValid(birthDate);
            }
        });

        picker.show(fragmentManager, "DIALOG");
    }

    @OnLongClick(R.id.birthday) public boolean onLingClickBirthday() { return true; }

    public boolean isValid()
    {
        boolean valid = true;
        Calendar today = Calendar.getInstance();
        // Errors are cleared first and every field is checked without stopping early, so all
        // current problems show at once.
        sexInputLayout.setError(null);
        nameInputLayout.setError(null);
        birthdayInputLayout.setError(null);

        if(sexTextView.getText().toString().isEmpty()) {
            sexInputLayout.setError(context.getString(R.string.crm_field_error));
            valid = false;
        }

        if(nameEditText.getText().toString().isEmpty()) {
            nameInputLayout.setError(context.getString(R.string.crm_field_error));
            valid = false;
        }

        if(birthdayTextView.getText().toString().isEmpty()) {
            birthdayInputLayout.setError(context.getString(R.string.crm_field_error));
            valid = false;
        } else if (birthDate.after(today.getTime())) {
                valid = isBirthDateValid(birthDate);
        }
        return valid;
    }

    private boolean isBirthDateValid(Date birth)
    {
        boolean valid = false;
        Calendar today = Calendar.getInstance();

        if(birth.after(today.getTime()))
            birthdayInputLayout.setError(context.getString(R.string.crm_own_baby_birthday_error));
        else {
            birthdayInputLayout.setErrorEnabled(false);
            valid = true;
        }
        return valid;
    }

    private String sexLabel(Sex sex)
    {
        String sexLabel = "";
        if(sex == Sex.Male)
            sexLabel = "Chłopczyk";
        else if(sex == Sex.Female)
            sexLabel = "Dziewczynka";
        return sexLabel;
    }

    /**
     * Only the three inputs are toggled; super.setEnabled is not called, so isEnabled on the
     * layout itself keeps its earlier value.
     */
    @Override public void setEnabled(boolean enabled) {
        sexTextView.setEnabled(enabled);
        nameEditText.setEnabled(enabled);
        birthdayTextView.setEnabled(enabled);
    }

    /**
     * No validation here: the name may be empty, birthDate null and sex Undefined, so call isValid
     * first.
     */
    public Kid getKid() {
        Kid kid = new Kid();
        kid.setFirstName(nameEditText.getText().toString());
        kid.setBirthDate(birthDate);
        kid.setSex(sex);
        return kid;
    }

    /**
     * The new layout must contain all six bound ids or bind throws; call setData afterwards to
     * show the kept values.
     */
    public void setKidView(int kidLayout) {
        ButterKnife.unbind(this);
        removeAllViews();
        inflate(context, kidLayout, this);
        ButterKnife.bind(this);
    }
}
