/*
 * Drives the user registration screen. On creation it gets its UserService by injection, loads the
 * registration agreements from the server once, and renders them as agreement views. Login, email
 * and password are checked locally on focus loss and on the register tap. Login and email
 * availability is checked asynchronously and recorded in two flags that any text edit resets.
 * Registration is sent only when every local check passes, both flags are set and each required
 * agreement is checked; the hosting activity, cast to AccountListener, is told of progress and
 * success.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.views.AgreementView;
import pl.com.ralmetra.centauros4.profile.callbacks.AccountListener;
import pl.com.ralmetra.centauros4.profile.model.Registration;
import pl.com.ralmetra.centauros4.profile.model.UserAgreement;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterFragment extends Fragment {

    /**
     * Both flags become true only from a server reply for the exact text still in the field, and
     * they fall back to false on every edit.
     */
    boolean emailAvailable = false;
    boolean loginAvailable = false;

    @Bind(R.id.rossne_register_nick_progress) ProgressBar loginProgress;
    @Bind(R.id.rossne_register_email_progress) ProgressBar emailProgress;
    @Bind(R.id.rossne_register_nick) EditText loginEditText;
    @Bind(R.id.rossne_register_email) EditText emailEditText;
    @Bind(R.id.rossne_register_password) EditText passwordEditText;
    @Bind(R.id.register_agremments) LinearLayout agreementsLinearLayout;

    AccountListener listener;
    UserService api;

    private boolean passwordVisible = false;

    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Injects dependencies through the application component.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the view is created, so api is already set when onViewCreated may call
        // loadAgreements.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent; ButterKnife.bind then fills the @Bind fields
        // and attaches the annotated handlers to this view.
        View v = inflater.inflate(R.layout.fragment_register, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The agreements field outlives the view, so a rebuilt view reuses the loaded list instead
        // of asking the server again.
        if (agreements == null) {
            loadAgreements();
        } else {
            showAgreements(agreements);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host activity must implement AccountListener; otherwise this cast throws a
        // ClassCastException on attach.
        listener = (AccountListener) context;
        super.onAttach(context);
    }

    // Drops the listener reference.
    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Stays null until the agreements request succeeds; checkRequiredAgreements treats null as not
     * yet satisfied.
     */
    private UserAgreement.List agreements;

    private void loadAgreements() {
        // The activity is also cast to ResponseHost for the callback, so the host must implement
        // that interface too.
        api.getRegistrationAgreements().enqueue(new ApiResponseCallback<UserAgreement.ListServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(UserAgreement.ListServerResponse body, Response<UserAgreement.ListServerResponse> response, Call<UserAgreement.ListServerResponse> call) {
                agreements = body.getValue();
                // The reply can arrive after the fragment is detached. The list is still cached,
                // but drawing is skipped when there is no activity.
                if (getActivity() != null) {
                    showAgreements(agreements);
                }
            }
        });
    }

    private void showAgreements(UserAgreement.List agreements) {
        agreementsLinearLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (UserAgreement agreement : agreements) {
            AgreementView view = (AgreementView) inflater.inflate(R.layout.viewholder_agreement_red, null);
            view.setAgreement(agreement);
            agreementsLinearLayout.addView(view);
        }
    }

    /**
     * Focus handlers validate only when the field loses focus, not when it gains it.
     */
    @OnFocusChange(R.id.rossne_register_nick)
    public void onLoginTextFokusChange(EditText editText, boolean hasFocus) {
        if (!hasFocus) {
            validateLogin(false);
        }
    }

    @OnFocusChange(R.id.rossne_register_email)
    public void onEmailTextFokusChange(boolean hasFocus) {
        if (!hasFocus) {
            validateEmail(false);
        }
    }

    @OnFocusChange(R.id.rossne_register_password)
    public void onPasswordTextFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            validatePassword(false);
        }
    }

    @OnClick(R.id.rossne_register_register)
    public void onClickRegister() {
        // All four checks run even when an early one fails, so every field shows its error at
        // once. The availability flags are read as they stand, so if validateLogin or
        // validateEmail has just started a server check, this tap does not submit and the user
        // must tap again after the reply.
        boolean isLoginValid = validateLogin(true);
        boolean isEmailValid = validateEmail(true);
        boolean isPasswordValid = validatePassword(true);
        boolean requiredAgreementsChecked = checkRequiredAgreements();

        if (isLoginValid && isEmailValid && isPasswordValid && loginAvailable && emailAvailable && requiredAgreementsChecked) {
            submitRegistration();
        }
    }

    /**
     * Returns false while the agreements are unloaded, and false with a snackbar at the first
     * required unchecked entry. Otherwise it returns true, including for an empty list.
     */
    private boolean checkRequiredAgreements() {
        if (agreements != null) {
            for (UserAgreement ua : agreements) {
                if (ua.isRequired() && !ua.isChecked()) {
                    Snackbar.make(getView(), "Proszę zaznaczyć zgody marketingowe oznaczone *", Snackbar.LENGTH_SHORT).show();
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @OnTextChanged(R.id.rossne_register_nick)
    public void onLoginTextChanged() {
        // Any edit invalidates an earlier availability result, so a new server check is needed
        // before registering.
        loginAvailable = false;
    }

    @OnTextChanged(R.id.rossne_register_email)
    public void onEmailTextChanged() {
        emailAvailable = false;
    }

    @OnClick(R.id.register_show_password)
    public void changeShowPassword() {
        // TYPE_CLASS_TEXT alone shows the characters, and adding TYPE_TEXT_VARIATION_PASSWORD
        // masks them again. Validation reruns afterwards to refresh the error on the field.
        if (!passwordVisible) {
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        passwordVisible = !passwordVisible;
        validatePassword(false);
    }

    public boolean validatePassword(boolean toggleFocus) {
        boolean isPasswordValid = false;
        // Empty text gets the empty error, one or two characters get the too-short error, and
        // three or more are valid. For example, "ab" returns false and "abc" returns true.
        if (passwordEditText.length() > 0) {
            passwordEditText.setError(null);
            if (passwordEditText.length() < 3) {
                passwordEditText.setError("Za krótkie hasło");
            } else{
                isPasswordValid = true;
            }
        } else {
            passwordEditText.setError("Hasło nie może być puste");
        }
        return isPasswordValid;
    }

    public boolean validateLogin(boolean toggleFocus) {
        boolean isLoginValid = false;
        // Login uses the same three-character minimum as the password. A long enough login counts
        // as valid here before the server has answered, because availability is carried separately
        // by loginAvailable. A check is started only when availability is not already known to be
        // true.
        if (loginEditText.getText().length() > 0) {
            if (loginEditText.getText().length() < 3) {
                loginEditText.setError("Za krótki login");
            } else {
                if (!loginAvailable) {
                    checkLoginAvailable(loginEditText.getText().toString());
                }
                loginEditText.setError(null);
                isLoginValid = true;
            }
        } else {
            loginEditText.setError("Login nie może być pusty");
        }
        return isLoginValid;
    }

    public boolean validateEmail(boolean toggleFocus) {
        boolean isEmailValid = false;
        // The format check comes before the server query, so malformed input never reaches
        // checkEmailAvailable.
        if (emailEditText.length() > 0) {
            if (isValidEmail(emailEditText.getText().toString())) {
                emailEditText.setError(null);
                if (!emailAvailable) {
                    checkEmailAvailable(emailEditText.getText().toString());
                }
                isEmailValid = true;
            } else {
                emailEditText.setError("Zły format email");
            }
        } else {
            emailEditText.setError("Email nie może być pusty");
        }
        return isEmailValid;
    }

    private boolean isValidEmail(String email) {
        // The local part allows letters, digits, underscore, hyphen and plus, with optional
        // dot-separated segments. Then come @, the domain labels, and a final dot followed by at
        // least two letters, so a domain with no dot fails.
        String regex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    private void checkEmailAvailable(final String emailToCheck) {
        emailProgress.setVisibility(View.VISIBLE);
        api.checkEmailExists(emailToCheck).enqueue(new ApiResponseCallback<BaseServerResponse<Boolean>>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(BaseServerResponse<Boolean> body, Response<BaseServerResponse<Boolean>> response, Call<BaseServerResponse<Boolean>> call) {
                // Stale replies are dropped. If the user typed something else after the request,
                // the field no longer equals emailToCheck, and the flag stays as the text-change
                // handler left it.
                if (!emailToCheck.equals(emailEditText.getText().toString())) {
                    return;
                }
                // The server value is true when the email already exists, so false means it is
                // available.
                if (!body.getValue()) {
                    emailEditText.setError(null);
                    emailAvailable = true;
                } else {
                    emailEditText.setError("Email jest już używany");
                    emailAvailable = false;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The spinner is hidden here rather than in onSuccess, so it also hides when
                // onSuccess returns early for a stale reply.
                emailProgress.setVisibility(View.GONE);
            }
        });
    }

    private void checkLoginAvailable(final String nickToCheck) {
        loginProgress.setVisibility(View.VISIBLE);
        api.checkNickExists(nickToCheck).enqueue(new ApiResponseCallback<BaseServerResponse<Boolean>>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(BaseServerResponse<Boolean> body, Response<BaseServerResponse<Boolean>> response, Call<BaseServerResponse<Boolean>> call) {
                if (!nickToCheck.equals(loginEditText.getText().toString())) {
                    return;
                }
                if (!body.getValue()) {
                    loginEditText.setError(null);
                    loginAvailable = true;
                } else {
                    loginEditText.setError("Ta nazwa użytkownika jest już używana");
                    loginAvailable = false;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loginProgress.setVisibility(View.GONE);
            }
        });
    }

    private void submitRegistration() {
        final Registration registration = new Registration();
        registration.setPassword(passwordEditText.getText().toString());
        registration.setEmail(emailEditText.getText().toString());
        registration.setNick(loginEditText.getText().toString());
        registration.setUserAgreements(agreements);
        registration.setCaptchaResponse("CAPTCHA_RESPONSE_PLACEHOLDER");
        // canRegister blocks a second submission while one is in flight; the request's onComplete
        // resets it.
        if (canRegister) {
            canRegister = false;
            listener.showMessage("Trwa Rejestracja");
            sendRegistration(registration);
        }
    }

    boolean canRegister = true;

    private void sendRegistration(final Registration r) {
        api.register(r).enqueue(new ApiResponseCallback<BaseServerResponse<Integer>>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(BaseServerResponse<Integer> body, Response<BaseServerResponse<Integer>> response, Call<BaseServerResponse<Integer>> call) {
                // onRegistration is called only for a successful body and only while the fragment
                // is still attached.
                if (body.isSuccess() && listener != null) {
                    listener.onRegistration(r);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (listener != null) {
                    listener.showNavigation(); // dismisses the progress dialog
                }
                // Submission reopens once the request finishes, so a failed attempt can be
                // retried.
                canRegister = true;
            }
        });
    }

}
