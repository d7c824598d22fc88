/*
 * Shows and edits the signed-in user's loyalty profile. When the view is created, it either
 * fetches the profile (along with the avatar and base info) through UserService or reuses the one
 * already held in loyaltyProfile. showProfile then fills the personal and contact fields, the
 * favourite shop and the rossne section, and switches the two join panels. Dialog and picker
 * callbacks write straight into the profile's User. The confirm menu item validates the text
 * fields, copies them in and sends the profile to the server, and UserSession is updated only
 * after the server reports success. Navigation requests go through the host activity held in
 * logoutListener.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.CRM.enums.UserStatus;
import pl.com.ralmetra.centauros4.CRM.model.Kid;
import pl.com.ralmetra.centauros4.CRM.views.BabyInfoView;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.EmployeeApi;
import pl.com.ralmetra.centauros4.basic.api.ShopService;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.SeparatorTextWatcher;
import pl.com.ralmetra.centauros4.delivery.model.Shop;
import pl.com.ralmetra.centauros4.delivery.model.ShopInformation;
import pl.com.ralmetra.centauros4.profile.dialogs.DatePickerFragment;
import pl.com.ralmetra.centauros4.profile.dialogs.LogoutDialogFragment;
import pl.com.ralmetra.centauros4.profile.dialogs.SexDialogFragment;
import pl.com.ralmetra.centauros4.profile.enums.Sex;
import pl.com.ralmetra.centauros4.profile.model.NCrmProfile;
import pl.com.ralmetra.centauros4.profile.model.RossneProfile;
import pl.com.ralmetra.centauros4.profile.model.User;
import pl.com.ralmetra.centauros4.profile.model.UserBaseInfo;
import pl.com.ralmetra.centauros4.profile.model.UserLoyaltyProfile;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileFragment extends FabMenuFragment {

    /**
     * ButterKnife.bind fills these in onCreateView, so they are valid only while the view exists.
     * sexEditText and birthrateEditText are TextViews that show picker results; the user does not
     * type into them.
     */
    @Bind(R.id.profile_name) EditText nameEditText;
    @Bind(R.id.profile_surname) EditText surnameEditText;
    @Bind(R.id.profile_sex) TextView sexEditText;
    @Bind(R.id.profile_birthdate) TextView birthrateEditText;
    @Bind(R.id.profile_phone) EditText phoneEditText;
    @Bind(R.id.profile_street) EditText streetEditText;
    @Bind(R.id.profile_street_number) EditText streetNumberEditText;
    @Bind(R.id.profile_postcode) EditText postcodeEditText;
    @Bind(R.id.profile_city) EditText cityEditText;
    @Bind(R.id.profile_shop) TextView shopTextView;
    @Bind(R.id.profile_shop_hint) TextView shopHintTextView;
    @Bind(R.id.profile_join_rossman) LinearLayout joinCrmLinearLayout;
    @Bind(R.id.profile_join_rossne) LinearLayout joinRossneLinearLayout;
    @Bind(R.id.profile_child_birthDate) TextView childBirthDateTextView;
    @Bind(R.id.profile_child_birthDate_title) TextView childBirthDateTitleTextView;
    @Bind(R.id.profile_child_container) LinearLayout childLayout;
    @Bind(R.id.rossneLayout) LinearLayout rossneLayout;
    @Bind(R.id.rossneLayout_profile_parent) TextView ownBabyTextView;
    @Bind(R.id.rossneLayout_profile_expect_baby) TextView expectBabyTextView;
    @Bind(R.id.is_employee) Button employeeButton;

    /**
     * Host activity set in onAttach and cleared in onDetach(). Every click handler that uses it assumes
     * the fragment is attached.
     */
    BasicView logoutListener;

    /**
     * Keeps the profile across view recreation: onViewCreated fetches it only while this is null.
     * Every dialog edit and the save flow change this same object.
     */
    UserLoyaltyProfile loyaltyProfile;

    /**
     * These are filled by the inject call in onCreate and stay null until then.
     */
    @Inject UserService userApi;
    @Inject UserSession userDataStore;
    @Inject AppBroadcaster refreshState;
    @Inject ShopService shopApi;
    @Inject EmployeeApi employeeApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before onViewCreated, because loadProfile immediately uses
        // userApi and userDataStore.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        // Without this, onCreateOptionsMenu is never called and the confirm item that triggers
        // saving does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On first display the profile is fetched. If only the view is recreated while this
        // instance keeps loyaltyProfile, the cached profile is shown without a new request.
        if (loyaltyProfile == null) {
            loadProfile();
        } else {
            showProfile();
        }

        // Ukryj klawiaturę z opóźnieniem, po wyświetleniu widoku
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getActivity() returns null if the fragment detaches within the 200 ms delay.
                // hideKeyboard then catches the resulting exception rather than crashing.
                hideKeyboard(getActivity());
            }
        }, 200L);
    }

    /**
     * When nothing has focus, a new unattached View is created only so there is an object to ask
     * for a window token. Any exception, including one from a null activity, is printed and
     * swallowed.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocusedView = activity.getCurrentFocus();
            if (currentFocusedView == null) {
                currentFocusedView = new View(activity);
            }
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pobierz informacje o profilu użytkownika z serwera.
     */
    protected void loadProfile() {
        host.hideMainContent(); // shows the progress dialog
        // Three independent requests go out here with no ordering between them. Only the loyalty
        // profile request drives the progress state and the form; the other two just update the
        // session.
        userApi.getLoyaltyProfile(userDataStore.getUserId())
                .enqueue(new ApiResponseCallback<UserLoyaltyProfile.ServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(UserLoyaltyProfile.ServerResponse userProfileServerResponse,
                                          Response<UserLoyaltyProfile.ServerResponse> response,
                                          Call<UserLoyaltyProfile.ServerResponse> call) {
                        // The profile is stored in the field before showProfile runs, because
                        // showProfile reads loyaltyProfile rather than taking a parameter.
                        loyaltyProfile = userProfileServerResponse.getValue();
                        showProfile();
                        userDataStore.setLoyaltyProfile(userProfileServerResponse.getValue());
                    }

                    @Override
                    public void onFailure(Call<UserLoyaltyProfile.ServerResponse> call, Throwable error) {
                        // After the base callback handles the error, the editable fields are
                        // disabled, so the form stays read-only when nothing was loaded.
                        super.onFailure(call, error);
                        nameEditText.setEnabled(false);
                        surnameEditText.setEnabled(false);
                        sexEditText.setEnabled(false);
                        birthrateEditText.setEnabled(false);
                        phoneEditText.setEnabled(false);
                        streetEditText.setEnabled(false);
                        streetNumberEditText.setEnabled(false);
                        postcodeEditText.setEnabled(false);
                        cityEditText.setEnabled(false);
                    }

                    @Override
                    public void onComplete() {
                        ProfileFragment.this.host.showNavigation(); // dismisses the progress dialog
                        super.onComplete();
                    }
                });

        userApi.getAvatar(userDataStore.getUserId())
                .enqueue(new ApiResponseCallback<BaseServerResponse.StringBaseServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse.StringBaseServerResponse response,
                                          Response<BaseServerResponse.StringBaseServerResponse> response1,
                                          Call<BaseServerResponse.StringBaseServerResponse> call) {
                        userDataStore.setAvatarUrl(response.getValue());
                        // The avatar URL is stored first, then a login change is broadcast so
                        // AppBroadcaster listeners can pick up the new value.
                        refreshState.sendLoginChange(true);
                    }
                });

        userApi.getUserInfo(userDataStore.getUserId())
                .enqueue(new ApiResponseCallback<BaseServerResponse<UserBaseInfo>>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse<UserBaseInfo> response,
                                          Response<BaseServerResponse<UserBaseInfo>> response1,
                                          Call<BaseServerResponse<UserBaseInfo>> call) {
                        // This stored base info later supplies the e-mail address that
                        // onClickChangePassword sends.
                        userDataStore.setBaseInfo(response.getValue());
                    }
                });
    }

    /**
     * Requires loyaltyProfile to be non-null and the views to be bound. Each join panel is shown
     * only when the user is not in that programme. For example, if isInNCrm is true and isInRossne
     * is false, the favourite shop loads, the CRM join panel is hidden and the rossne join panel
     * is shown.
     */
    protected void showProfile() {
        loadEmployeeStatus();
        fillPersonalDetails(loyaltyProfile.getUser());
        fillContactDetails(loyaltyProfile.getUser());

        joinCrmLinearLayout.setVisibility(View.GONE);
        joinRossneLinearLayout.setVisibility(View.GONE);
        if (loyaltyProfile.isInNCrm()) {
            loadFavouriteShop(loyaltyProfile.getnCrm());
            joinCrmLinearLayout.setVisibility(View.GONE);
        }
        else
            joinCrmLinearLayout.setVisibility(View.VISIBLE);

        if (loyaltyProfile.isInRossne()){
            showRossneProfile(loyaltyProfile.getRossne());
            joinRossneLinearLayout.setVisibility(View.GONE);
        }
        else
            joinRossneLinearLayout.setVisibility(View.VISIBLE);

    }

    /**
     * The button's visibility depends on the HTTP status code, not on the Boolean in the body.
     * onResponse shows the button on 200 and hides it on 401, and only other codes fall through to
     * the base callback.
     */
    private void loadEmployeeStatus() {
        employeeApi.isEmployee().enqueue(new ApiResponseCallback<BaseServerResponse<Boolean>>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(BaseServerResponse<Boolean> booleanBaseServerResponse, Response<BaseServerResponse<Boolean>> response, Call<BaseServerResponse<Boolean>> call) {
                employeeButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<BaseServerResponse<Boolean>> call, Response<BaseServerResponse<Boolean>> response) {
                if (response.code() == 200){
                    employeeButton.setVisibility(View.VISIBLE);
                }
                else if (response.code() == 401){
                    employeeButton.setVisibility(View.GONE);
                }else{
                    super.onResponse(call, response);
                }
            }
        });
    }

    @OnClick(R.id.is_employee)
    public void onClickEmployy(){
        // The employee button only asks the host to refresh its list; no data from this fragment
        // is passed along.
        logoutListener.refreshList();
    }

    /**
     * Two statuses are handled. InRossneCiaza shows the expected-birth label and hides the kid
     * list. InRossne hides that label and lists the kid cards. Any other status makes rossneLayout
     * visible but leaves its inner views as the layout set them.
     */
    private void showRossneProfile(RossneProfile rossneProfile){
        rossneLayout.setVisibility(View.VISIBLE);
        if(rossneProfile.getStatus() == UserStatus.InRossneCiaza){
            childBirthDateTextView.setVisibility(View.VISIBLE);
            childBirthDateTitleTextView.setVisibility(View.VISIBLE);
            childLayout.setVisibility(View.GONE);
            expectBabyTextView.setVisibility(View.VISIBLE);
            // Only the first kid with InRossneCiaza sets the label. If no kid matches, the label
            // keeps its previous text.
            for(Kid kid : rossneProfile.getKids()){
                if(kid.getStatus() == UserStatus.InRossneCiaza){
                    // Uses the same dd-MM-yyyy pattern that onClickChildBirthDate parses back, so
                    // a date shown here reopens the picker on that same day.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    String date = dateFormat.format(kid.getBirthDate());
                    childBirthDateTextView.setText(date);
                    break;
                }
            }
        }else if(rossneProfile.getStatus() == UserStatus.InRossne){
            ownBabyTextView.setVisibility(View.VISIBLE);
            childBirthDateTextView.setVisibility(View.GONE);
            childBirthDateTitleTextView.setVisibility(View.GONE);
            childLayout.setVisibility(View.VISIBLE);
            // Removes cards added by an earlier showProfile call, so the kids are not listed
            // twice.
            childLayout.removeAllViews();
            showKids(rossneProfile.getKids());
        }
    }

    /**
     * Adds one card per kid whose status is InRossne and skips every other status. Each card is
     * set disabled before it is added to childLayout.
     */
    private void showKids(List<Kid> kids){
        for(Kid kid : kids){
            if(kid.getStatus() == UserStatus.InRossne){
                BabyInfoView balloonView = new BabyInfoView(getActivity(), null, getChildFragmentManager());
                balloonView.setKidView(R.layout.viewholder_children_info);
                balloonView.setData(kid);
                balloonView.setEnabled(false);
                childLayout.addView(balloonView);
            }
        }
    }

    /**
     * The shop labels become visible before the id check. With a favourite id of 0, no request is
     * made and shopTextView keeps whatever text it already has.
     */
    private void loadFavouriteShop(NCrmProfile nCrmProfile){
        shopHintTextView.setVisibility(View.VISIBLE);
        shopTextView.setVisibility(View.VISIBLE);
        if(nCrmProfile.getFavouriteShopId() == 0)
            return;
        shopApi.getShopById(nCrmProfile.getFavouriteShopId())
                .enqueue(new ApiResponseCallback<ShopInformation.ListServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(ShopInformation.ListServerResponse response,
                                          Response<ShopInformation.ListServerResponse> response1,
                                          Call<ShopInformation.ListServerResponse> call) {
                        // Only the first shop in the list is used, formatted as street, comma,
                        // city, space, post code; for example "Długa 5, Kraków 30-001". A null or
                        // empty list leaves the label unchanged.
                        if (response.getValue() != null && response.getValue().size() > 0) {
                            ShopInformation shopInformation = response.getValue().get(0);
                            shopTextView.setText(shopInformation.getStreet() + ", " + shopInformation.getCity() + " " + shopInformation.getPostCode());
                        }
                    }
                });
    }

    @OnClick(R.id.profile_child_birthDate)
    public void onClickChildBirthDate(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        ParsePosition parsePosition = new ParsePosition(0);

        // Returns null rather than throwing when the label does not match dd-MM-yyyy, for example
        // when it is empty; the picker then opens on today.
        Date actualDate = dateFormat.parse(childBirthDateTextView.getText().toString(), parsePosition);
        if (actualDate == null)
            actualDate = new Date();

        DatePickerFragment datePicker = DatePickerFragment.newInstance(actualDate);
        datePicker.setListener(new DatePickerFragment.DateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                // The picked date goes only into the label. Neither loyaltyProfile nor saveProfile
                // reads this label.
                childBirthDateTextView.setText(dateFormat.format(date));
            }
        });
        datePicker.show(getChildFragmentManager(), "DIALOG");
    }

    @OnClick(R.id.profile_shop)
    public void onClickSelectShop() {
        // The fragment opens no picker itself; it only switches on search in the host.
        logoutListener.setSearchEnabled(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement BasicView, so
        // this fragment can attach only to such activities.
        logoutListener = (BasicView) context;
    }

    @Override
    public void onDetach() {
        logoutListener = null;
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_profile_activity, menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent or no extras is ignored and the current shop stays.
        if (data == null || data.getExtras() == null) {
            return;
        }
        // Expects a Shop stored under the "Shop" key, and requires loyaltyProfile and its nCrm
        // part to be non-null. The new id is written into the in-memory profile and the label is
        // reloaded, but it reaches the server only on the next save.
        Shop shop = (Shop) data.getExtras().getSerializable("Shop");
        loyaltyProfile.getnCrm().setFavouriteShopId(shop.getId());
        loadFavouriteShop(loyaltyProfile.getnCrm());
    }

    private void fillContactDetails(User user){
        phoneEditText.setText(user.getMobilePhone());
        streetEditText.setText(user.getStreet());
        streetNumberEditText.setText(user.getNumber());
        postcodeEditText.setText(user.getZipCode());
        // The watcher is added after setText, so the initial value does not pass through it.
        // onValueChanged does nothing here, and each later showProfile call adds one more watcher
        // to the same field.
        postcodeEditText.addTextChangedListener(new SeparatorTextWatcher() {
            @Override
            public void onValueChanged(String text) {
            }
        });
        cityEditText.setText(user.getCity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_confirm) {
            // Because of short-circuit evaluation, failed name fields mean the contact fields are
            // not validated. The null checks stop the save when the profile never loaded.
            if(validateNameFields() && validateContactFields() && loyaltyProfile != null && loyaltyProfile.getUser() != null){
                loyaltyProfile.getUser().setFirstName(nameEditText.getText().toString());
                loyaltyProfile.getUser().setLastName(surnameEditText.getText().toString());
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                ParsePosition parsePosition = new ParsePosition(0);
                // parse with a ParsePosition returns null instead of throwing, so a label that
                // does not match dd-MM-yyyy sets the date of birth to null. This also replaces the
                // Date set by the picker with the label's value at day precision.
                loyaltyProfile.getUser().setDateOfBirth(dateFormat.parse(birthrateEditText.getText().toString(), parsePosition));
                loyaltyProfile.getUser().setMobilePhone(phoneEditText.getText().toString());
                loyaltyProfile.getUser().setStreet(streetEditText.getText().toString());
                loyaltyProfile.getUser().setNumber(streetNumberEditText.getText().toString());
                loyaltyProfile.getUser().setCity(cityEditText.getText().toString());
                loyaltyProfile.getUser().setZipCode(postcodeEditText.getText().toString());
                saveProfile(loyaltyProfile);
            }
        }

        // The superclass result is returned even after the confirm item has been handled here.
        return super.onOptionsItemSelected(item);
    }

    private void fillPersonalDetails(User user){
        nameEditText.setText(user.getFirstName());
        surnameEditText.setText(user.getLastName());
        // Sex id 0 shows "Mężczyzna" and any other id shows "Kobieta"; onClickSex uses the same
        // mapping.
        sexEditText.setText(user.getSex().getId() == 0 ? "Mężczyzna" : "Kobieta");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // The pattern matches the one onOptionsItemSelected parses, so an unedited label saves
        // back as the same day.
        birthrateEditText.setText(dateFormat.format(user.getDateOfBirth()));
    }

    @OnClick(R.id.profile_birthdate)
    void onClickBirthDate() {
        // The picker opens on the stored date. A selection changes the model immediately, before
        // any save.
        DatePickerFragment datePicker = DatePickerFragment.newInstance(loyaltyProfile.getUser().getDateOfBirth());
        datePicker.setListener(new DatePickerFragment.DateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                loyaltyProfile.getUser().setDateOfBirth(date);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                birthrateEditText.setText(dateFormat.format(date));
            }
        });
        datePicker.show(getChildFragmentManager(), "DIALOG");
    }

    @OnClick(R.id.profile_sex)
    void onClickSex() {
        SexDialogFragment sexDialog = new SexDialogFragment();
        // The dialog starts on the current value, and the callback updates both the model and the
        // label using the mapping from fillPersonalDetails.
        sexDialog.setSex(loyaltyProfile.getUser().getSex());
        sexDialog.setListener(new SexDialogFragment.OnSexSelectedListener() {
            @Override
            public void onSexSelected(Sex sex) {
                loyaltyProfile.getUser().setSex(sex);
                sexEditText.setText(sex.getId() == 0? "Mężczyzna" : "Kobieta");
            }
        });
        sexDialog.show(getChildFragmentManager(), "DIALOG");
    }

    /**
     * The session is updated only when the server reports success; after a failed save the edits
     * remain in the in-memory profile. The snackbar appears only when getView() is non-null.
     */
    private void saveProfile(final UserLoyaltyProfile profile){
        userApi.updateLoyaltyProfile(userDataStore.getUserId(), profile)
                .enqueue(new ApiResponseCallback<BaseServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse baseServerResponse, Response<BaseServerResponse> response, Call<BaseServerResponse> call) {
                        // An HTTP success is not enough on its own; the body's isSuccess flag
                        // decides whether the session is updated. profile is the same object as
                        // loyaltyProfile.
                        if(baseServerResponse.isSuccess()){
                            userDataStore.setLoyaltyProfile(profile);
                            if(ProfileFragment.this.getView() != null)
                                Snackbar.make(ProfileFragment.this.getView(), "Zaaktualizowano dane profilowe", Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Name and surname may each be up to 50 characters; the minimum of -1 means there is no lower
     * bound.
     */
    private boolean validateNameFields(){
        boolean cancel = false;
        final int MAX_NAME_LENGTH = 50;
        final int MAX_SURNAME_LENGHT = 50;

        // Każde pole jest sprawdzane, aby błąd był ustawiony przy wszystkich złych polach
        cancel = cancel || validateLength(nameEditText, MAX_NAME_LENGTH,  "Imię jest za długie", -1);
        // The check goes before "|| cancel" so it always runs and sets its own error even when the
        // name has already failed.
        cancel = validateLength(surnameEditText, MAX_SURNAME_LENGHT, "Nazwisko jest za długie", -1) || cancel;
        return !cancel;
    }

    /**
     * The phone number may have at most 9 characters, with no minimum. The postcode must be
     * exactly 6 characters: "30-001" passes and "30001" fails. Empty fields pass every check.
     */
    private boolean validateContactFields(){
        boolean cancel = false;
        // cancel is still false here, so this call always runs.
        cancel = cancel || validateLength(phoneEditText, 9, "zły numer telefonu", -1);
        cancel = validateLength(streetEditText, 300, "Za długa nazwa", -1) || cancel;
        cancel = validateLength(streetNumberEditText, 100, "Za długa nazwa", -1) || cancel;
        cancel = validateLength(cityEditText, 100, "Za długa nazwa", -1) || cancel;
        cancel = validateLength(postcodeEditText, 6, "Zły kod pocztowy", 6) || cancel; //Jeżeli nie jest 6 znakowy to zły kod pocztowy
        return !cancel;
    }

    /**
     * An empty field always passes. Otherwise the length must lie within [minLenght, maxLength]:
     * with 6 and 6, a length of 5 or 7 fails. Each failure requests focus, so when several fields
     * fail, the last one checked ends up focused.
     */
    private boolean validateLength(EditText editText, int maxLength, String errorMsg, int minLenght){
        boolean error = false;
        int length = editText.getText().length();
        if(length != 0 && (length < minLenght || length > maxLength)) {
            error = true;
            editText.setError(errorMsg);
            editText.requestFocus();
        }
        else
            editText.setError(null);
        return error;
    }

    @OnClick(R.id.profile_logout)
    void onClickLogOut() {
        // The listener is set just after show, before the user can press anything in the dialog.
        LogoutDialogFragment logoutDialogFragment = new LogoutDialogFragment();
        logoutDialogFragment.show(getChildFragmentManager(), "DIALOG");
        logoutDialogFragment.setListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The session is cleared before the host is asked to open its menu.
                userDataStore.logout();
                logoutListener.openMenu();
            }
        });
    }

    @OnClick(R.id.profile_change_email)
    void onClickChangeEmail() {
    }

    @OnClick(R.id.profile_change_password)
    void onClickChangePassword() {
        // The e-mail comes from the base info that loadProfile stored in the session, and the
        // response body is not used.
        userApi.resetPassword(userDataStore.getBaseInfo().getEmail())
                .enqueue(new ApiResponseCallback<BaseServerResponse>((ResponseHost)getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse baseServerResponse, Response<BaseServerResponse> response, Call<BaseServerResponse> call) {
                    }
                });
    }

    @OnClick({R.id.join_crm_button, R.id.join_rossne_button})
    void onClickJoinCRM(){
        // Both join buttons land here, and the only action is asking the host to clear its cart.
        logoutListener.clearCart();
    }

}
