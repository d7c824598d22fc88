/*
 * Login screen that checks a user name and password, sends them to the account API and, on
 * success, stores the returned token and user id in the session before starting follow-up
 * services. Each field needs at least 4 characters; the check runs on focus loss, on the
 * show-password toggle and on the login click, and the request goes out only when both pass. The
 * host is cast to AccountListener and MainView in onAttach; the main content is hidden while
 * logging in and navigation is shown again on every failure path. A broadcast with action
 * "actionLoginDataLoaded" is received between onAttach and onDetach and notifies the host.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnLongClick;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.host.MainView;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.gcm.SendRegIdService;
import pl.com.ralmetra.centauros4.profile.LoginService;
import pl.com.ralmetra.centauros4.profile.callbacks.AccountListener;
import pl.com.ralmetra.centauros4.profile.dialogs.ResetPasswordDialogFragment;
import pl.com.ralmetra.centauros4.profile.model.LoginBody;
import pl.com.ralmetra.centauros4.profile.model.LoginResult;

import retrofit2.Call;
import retrofit2.Response;

public class LoginFragment extends FabMenuFragment {

	/**
	 * The flag is stored under "forEmployees" and read back in a(); true shows the
	 * works_in_ralmetra note.
	 */
	public static LoginFragment newInstance(boolean employee) {
		LoginFragment fragment = new LoginFragment();
		Bundle args = new Bundle();
		args.putBoolean("forEmployees", employee);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Set from the arguments in onCreate; when true, onViewCreated makes the works_in_ralmetra
	 * note visible.
	 */
	private boolean employeeLogin;

	@Inject
	UserService accountApi;

	@Inject
	UserSession sessionStore;

	@Inject
	AppBroadcaster loginState;

	@Bind(R.id.rossne_login)
	MaterialEditText loginEditText;

	@Bind(R.id.rossne_password)
	EditText passwordEditText;

	@Bind(R.id.login_note)
	TextView loginNote;

	@Bind(R.id.works_in_ralmetra)
	TextView worksInRalmetra;

	/**
	 * Starts false, so the first toggle switches the password field to plain text.
	 */
	private boolean passwordVisible = false;

	@OnClick(R.id.login_show_password)
	public void showPassword() {
		// Plain TYPE_CLASS_TEXT shows the characters; adding TYPE_TEXT_VARIATION_PASSWORD masks
		// them again.
		if (!passwordVisible) {
			passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT);			
		} else {
			passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		passwordVisible = !passwordVisible;

		// The length check reruns on each toggle, so a short password is flagged even if the field
		// never lost focus; 3 characters sets the error and 4 clears it.
		if (!hasMinLength(passwordEditText, 4)) {
			passwordEditText.setError("Za kr\u00f3tkie has\u0142o.");
		} else {
			passwordEditText.setError(null);
		}
	}

	/**
	 * Injected Context used to start services from the login callback.
	 */
	@Inject
	Context context;
	MainView loadingListener;

	// Injects dependencies and reads the arguments
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs first, because every injected field is used later; getActivity() is
		// non-null here since the fragment is already attached.
		CentaurosApp.get(getActivity()).getAppComponent().inject(this);
		// Without arguments employeeLogin stays false and the employee note stays hidden.
		if (getArguments() != null)
			employeeLogin = getArguments().getBoolean("forEmployees");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout params are not resolved against the
		// container.
		View view = inflater.inflate(R.layout.fragment_login, null);
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (employeeLogin)
			worksInRalmetra.setVisibility(View.VISIBLE);
	}

	AccountListener accountListener;
	/**
	 * The host must implement both AccountListener and MainView, or these casts throw
	 * ClassCastException. The receiver registered here is unregistered in onDetach(), so the two calls
	 * must stay paired.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		accountListener = (AccountListener) context;
		loadingListener = (MainView) context;

		getActivity().registerReceiver(loginDataReceiver, new IntentFilter("actionLoginDataLoaded"));
	}

	// Drops the host callbacks and unregisters the receiver
	@Override
	public void onDetach() {
		super.onDetach();
		accountListener = null;
		loadingListener = null;

		getActivity().unregisterReceiver(loginDataReceiver);
	}

	@OnClick(R.id.rossne_button_login)
	void onClickLogin() {
		// Both fields are checked before any error is set, so one click marks every short field
		// rather than stopping at the first.
		boolean validLogin = hasMinLength(loginEditText, 4);
		boolean validPassword = hasMinLength(passwordEditText, 4);

		if (!validLogin) {
			loginEditText.setError("Za kr\u00f3tki login.");
		} else {
			loginEditText.setError(null);
		}

		if (!validPassword) {
			passwordEditText.setError("Za kr\u00f3tkie has\u0142o.");
		} else {
			passwordEditText.setError(null);
		}

		// For example, a 5-character login with a 3-character password shows only the password
		// error and sends nothing.
		if (validLogin && validPassword) {
			login(loginEditText.getText().toString(), passwordEditText.getText().toString());
		}
	}

	@OnLongClick(R.id.rossne_button_login)
	public boolean onLongClickLogin() {
		// Returning true consumes the long press, so it does nothing and does not also count as a
		// click.
		return true;
	}

	@OnClick(R.id.rossne_button_loginProblem)
	void onClickForgetPassword() {

		// The text the dialog reports through the listener goes straight to resetPassword, with no
		// local check.
		ResetPasswordDialogFragment dialog = new ResetPasswordDialogFragment();
		dialog.setListener(new ResetPasswordDialogFragment.OnTextEnteredListener() {
			@Override
			public void onTextEntered(String value) {
				// The host activity must implement ResponseHost, or this cast throws
				// ClassCastException.
				accountApi
						.resetPassword(value)
						.enqueue(new ApiResponseCallback<BaseServerResponse>(((ResponseHost) getActivity())){
							@Override
							public void onSuccess(BaseServerResponse response, Response<BaseServerResponse> originalResponse, Call<BaseServerResponse> rawCall) {

							}
						});
			}
		});

		// Shown through the child fragment manager under the tag "DIALOG", so the dialog belongs
		// to this fragment.
		dialog.show(getChildFragmentManager(), "DIALOG");
	}

	/**
	 * The listeners are null-checked because onDetach() clears them. The login-change broadcast is sent
	 * either way.
	 */
	private final BroadcastReceiver loginDataReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loginState.sendLoginChange(true);
			if (accountListener != null)
				accountListener.onLoginDataLoaded();
			if (loadingListener != null)
				loadingListener.showNavigation();
		}
	};

	/**
	 * Uses loadingListener without a null check, so it must run only while attached; onClickLogin
	 * reaches it only from a click on this fragment's own view.
	 */
	private void login(String login, String password) {
		LoginBody body = new LoginBody();

		body.setUserName(login);
		body.setPassword(password);

		loadingListener.hideMainContent(); // shows the progress dialog
		accountApi
				.login(body)
				.enqueue(new ApiResponseCallback<BaseServerResponse<LoginResult>>(((ResponseHost) getActivity())) {
					@Override
					public void onSuccess(BaseServerResponse<LoginResult> response, Response<BaseServerResponse<LoginResult>> originalResponse, Call<BaseServerResponse<LoginResult>> rawCall) {
						// Token and user id are both set before saveSettings, so they are saved
						// together.
						sessionStore.setAuthToken(response.getValue().getToken());
						sessionStore.setUserId(response.getValue().getUserId());

						sessionStore.saveSettings();

						// A failure to start the registration-id service does not abort the login;
						// the exception is only printed and the later steps still run.
						try {
							context.startService(SendRegIdService.createIntent(context));
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						View view = null;
						// If reading the focused view fails, view stays null and the keyboard is
						// simply left open.
						try {
							view = getActivity().getCurrentFocus();
						} catch (Exception e) {
							e.printStackTrace();
						}

						// Hiding the soft keyboard needs the window token of the focused view.
						if (view != null) {
							InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
						}
						// Navigation is not restored on success here; the loginDataReceiver calls
						// showNavigation when the login-data broadcast arrives.
						context.startService(new Intent(context, LoginService.class));

					}

					@Override
					public void onFailure(Call<BaseServerResponse<LoginResult>> call, Throwable t) {
						super.onFailure(call, t);
						// Null-checked because the response may arrive after onDetach() has cleared the
						// listener.
						if (loadingListener != null)
							loadingListener.showNavigation();
					}

					// Warnings and errors end like a failure: after the base handling, navigation
					// is shown again so the main content does not stay hidden.
					@Override
					public void showWarnings(BaseServerResponse<LoginResult> response, List<String> localized) {
						super.showWarnings(response, localized);
						if (loadingListener != null)
						loadingListener.showNavigation();
					}

					@Override
					public void showErrors(BaseServerResponse<LoginResult> response, List<String> localized) {
						super.showErrors(response, localized);
						if (loadingListener != null)
							loadingListener.showNavigation();
					}

					@Override
					public void onComplete() {
						// Adds nothing to the base class; the UI is restored in the success and
						// failure handlers instead.
						super.onComplete();

					}
				});
	}

	@OnFocusChange({R.id.rossne_login, R.id.rossne_password})
	void onFocusChange(boolean hasFocus, EditText field) {
		// Validation runs only when a field loses focus, not while typing.
		if (!hasFocus) {
			// One handler serves both fields, so the view id picks the message; any other id
			// changes nothing.
			switch (field.getId()) {
				case R.id.rossne_login:
					if (!hasMinLength(field, 4)) {
						field.setError("Za kr\u00f3tki login.");
					} else {
						field.setError(null);
					}
					break;
				case R.id.rossne_password:
					if (!hasMinLength(field, 4)) {
						field.setError("Za kr\u00f3tkie has\u0142o.");
					} else {
						field.setError(null);
					}
					break;
			}
		}
	}

	private boolean hasMinLength(EditText editText, int minLength) {
		// length() counts the characters of the current text, spaces included, so "abcd" meets a
		// minimum of 4 and "abc" does not.
		return editText.length() >= minLength;
	}
}
