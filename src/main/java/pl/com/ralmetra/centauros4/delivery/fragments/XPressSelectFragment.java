/*
 * Lets the user pick an express-courier delivery slot. A typed or stored postal code is first
 * checked with the server. Outside defaults mode, the server's table of days with hourly windows
 * is then loaded onto seven day tiles, and the hours of the chosen day become radio buttons.
 * Control runs refreshView → checkPostalCode → loadDays → bindDayViews and showDay. Taps on tiles,
 * arrows and radio buttons then move the selection, and the select button either books the hour
 * through saveBooking or, in defaults mode, only reports the checked code to the DeliveryView
 * activity. zipCodeResult, days, selectedDayIndex and selectedHour are filled by network callbacks
 * and read by the click handlers, so those handlers rely on the earlier steps having finished.
 */
package pl.com.ralmetra.centauros4.delivery.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;
import pl.com.ralmetra.centauros4.basic.util.SeparatorTextWatcher;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.delivery.model.CourierRalmetraTimeWindowTable;
import pl.com.ralmetra.centauros4.delivery.model.EditingRequest;
import pl.com.ralmetra.centauros4.delivery.model.RalmetraKurierDay;
import pl.com.ralmetra.centauros4.delivery.model.RalmetraKurierHour;
import pl.com.ralmetra.centauros4.delivery.model.SavingUserBookingData;
import pl.com.ralmetra.centauros4.delivery.model.ZipCodeCheckedResult;
import pl.com.ralmetra.centauros4.delivery.views.DeliveryView;

import retrofit2.Call;
import retrofit2.Response;

public class XPressSelectFragment extends FabMenuFragment {

    /**
     * The tile pairs are filled in slot order by bindDayViews and highlighted by showDay.
     */
    @Bind(R.id.xcourier_name_1) TextView day1TitleTextView;
    @Bind(R.id.xcourier_number_1) TextView day1DescTextView;

    @Bind(R.id.xcourier_name_2) TextView day2TitleTextView;
    @Bind(R.id.xcourier_number_2) TextView day2DescTextView;

    @Bind(R.id.xcourier_name_3) TextView day3TitleTextView;
    @Bind(R.id.xcourier_number_3) TextView day3DescTextView;

    @Bind(R.id.xcourier_name_4) TextView day4TitleTextView;
    @Bind(R.id.xcourier_number_4)TextView day4DescTextView;

    @Bind(R.id.xcourier_name_5) TextView day5TitleTextView;
    @Bind(R.id.xcourier_number_5) TextView day5DescTextView;

    @Bind(R.id.xcourier_name_6) TextView day6TitleTextView;
    @Bind(R.id.xcourier_number_6) TextView day6DescTextView;

    @Bind(R.id.xcourier_name_7)  TextView day7TitleTextView;
    @Bind(R.id.xcourier_number_7)  TextView day7DescTextView;

    /**
     * Written by showDay with the day's name on one line and its day, month name and year on the
     * next.
     */
    @Bind(R.id.xcourier_day)  TextView dayTextView;

    @Bind(R.id.xcourier_postcode_text) TextView postalCodeTextView;
    @Bind(R.id.xcourier_postcode_title) TextView postalCodeTitleTextView;
    /**
     * Holds the postal code for every server call and every report to the listener. It is read
     * even while only the read-only text view is visible.
     */
    @Bind(R.id.xcourier_postcode_edit) EditText postalCodeEditText;
    @Bind(R.id.xcourier_info) TextView infoTextView;

    /**
     * Rebuilt for each shown day. Each radio button's id is the position of its hour in that day's
     * hour list.
     */
    @Bind(R.id.xcourier_radioGroup)  RadioGroup radioGroup;

    @Bind(R.id.xcourier_postcode_check) Button checkButton;
    @Bind(R.id.xcourier_postcode_change) Button changeButton;
    @Bind(R.id.xcourier_ok) Button selectButton;

    /**
     * Built by bindDayViews. showDay indexes into these lists, so it can only run after a day
     * table has loaded.
     */
    private List<TextView> dayTitleViews;
    private List<TextView> dayDescViews;
    /**
     * Ranges 0..days.size() - 1. The arrow buttons wrap it at both ends.
     */
    private int selectedDayIndex;
    private DeliveryView listener;
    /**
     * Set by checkPostalCode's success callback. loadDays uses its area id, and onClickOk and
     * saveBooking pass it on to the listener.
     */
    private ZipCodeCheckedResult zipCodeResult;
    /**
     * The days from the last loaded hour table; null until loadDays succeeds.
     */
    private List<RalmetraKurierDay> days;
    /**
     * The hour that the select button books. It is set by selectHour, or by showDay when it
     * preselects the saved hour.
     */
    private RalmetraKurierHour selectedHour;
    /**
     * Read from the isDefaults argument. When true, no days are loaded and the select button only
     * reports the checked postal code.
     */
    boolean defaultsMode;

    @Inject PreferenceStore injector;
    @Inject DeliveryHelper deliveryStore;
    @Inject OrderHelper sessionStore;
    @Inject DeliveryApi deliveryApi;

    /**
     * Its value callback does nothing. setPostalCodeEditable attaches it to the postal code field
     * whenever the field is switched to entry mode.
     */
    SeparatorTextWatcher textWatcher = new SeparatorTextWatcher() {
        @Override public void onValueChanged(String newValue) { }
    };

    /**
     * The mode goes into the arguments bundle so onCreate can read it back, including after the
     * system recreates the fragment. onCreate requires that bundle to be present.
     */
    public static XPressSelectFragment newInstance(boolean isDefaults){
        Bundle args = new Bundle();
        args.putBoolean("isDefaults", isDefaults);
        XPressSelectFragment fragment = new XPressSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the stores and the API are in place before the rest of the
        // lifecycle uses them.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        defaultsMode = getArguments().getBoolean("isDefaults");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not resolved against
        // container. Binding right after inflation means the fields are set by the time
        // onViewCreated runs.
        View view = inflater.inflate(R.layout.dialog_xcourier_day,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the bind in onCreateView, so refreshView can use every bound view.
        refreshView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement DeliveryView, or this cast throws. It becomes the
        // receiver of the chosen postal code and hour.
        listener = (DeliveryView) context;
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment keeps no reference to the activity it was detached from.
        listener = null;
        super.onDetach();
    }

    private void refreshView() {
        // Both views get the stored code. The text view shows it in read-only mode, and the edit
        // text needs it because checkPostalCode reads the code from there.
        postalCodeTextView.setText(deliveryStore.getPostalCode());
        postalCodeEditText.setText(deliveryStore.getPostalCode());
        // Read-only when the saved delivery id is the RalmetraCourier type. The stored code is
        // then shown as text with a change button. Otherwise the user types it and presses check.
        setPostalCodeEditable(deliveryStore.getDeliveryId() != DeliveryType.RalmetraCourier.getId());

        // A stored code is checked again right away, which in normal mode also goes on to load the
        // days.
        if (deliveryStore.getPostalCode() != null)
            checkPostalCode();
    }

    /**
     * Switches between entry mode (edit text, info text, check button) and read-only mode (code
     * text, its title, change button).
     */
    private void setPostalCodeEditable(boolean editable ) {
        if (editable) {
            infoTextView.setVisibility(View.VISIBLE);
            postalCodeEditText.setVisibility(View.VISIBLE);
            // Removing the watcher before adding it keeps it registered only once, even though
            // each change click re-enters entry mode.
            postalCodeEditText.removeTextChangedListener(textWatcher);
            postalCodeEditText.addTextChangedListener(textWatcher);
            postalCodeTextView.setVisibility(View.GONE);
            postalCodeTitleTextView.setVisibility(View.GONE);
            checkButton.setVisibility(View.VISIBLE);
            changeButton.setVisibility(View.GONE);
        } else {
            postalCodeEditText.setVisibility(View.GONE);
            postalCodeTextView.setVisibility(View.VISIBLE);
            postalCodeTitleTextView.setVisibility(View.VISIBLE);
            infoTextView.setVisibility(View.GONE);
            checkButton.setVisibility(View.GONE);
            changeButton.setVisibility(View.VISIBLE);
        }
    }

    private void loadDays(String postalCode) {
        // The main content stays hidden from here until onComplete shows navigation again.
        host.hideMainContent();
        // The area id comes from zipCodeResult, so this call depends on a successful
        // checkPostalCode having run first.
        deliveryApi.getHoursTables(zipCodeResult.getAreaId(), sessionStore.getOrderToken())
                .enqueue(new ApiResponseCallback<BaseServerResponse<CourierRalmetraTimeWindowTable>>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse<CourierRalmetraTimeWindowTable> data, Response<BaseServerResponse<CourierRalmetraTimeWindowTable>> response, Call<BaseServerResponse<CourierRalmetraTimeWindowTable>> call) {
                        // Replaces the whole day table, then labels the tiles before any day is
                        // shown.
                        days = data.getValue().ralmetraKurierDays();
                        bindDayViews();

                        // With a saved hour, the strip opens on a day whose hour list holds an
                        // equal hour. With no saved hour, or no match, it opens on the first day.
                        if (deliveryStore.getKurierHour() != null){
                            boolean savedDayFound = false;
                            for (int i = 0; i < days.size(); i++) {
                                for (RalmetraKurierHour hourItem : days.get(i).getRalmetraKurierHours())
                                    if (deliveryStore.getKurierHour() != null && hourItem.equals(deliveryStore.getKurierHour())){
                                        showDay(i);
                                        savedDayFound = true;
                                        break;
                                    }
                            }
                            if (!savedDayFound)
                                showDay(0);
                        }else {
                            showDay(0);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        host.showNavigation();
                    }
                });
    }

    private void bindDayViews(){
        dayTitleViews = Arrays.asList(day1TitleTextView, day2TitleTextView,day3TitleTextView,day4TitleTextView,
                day5TitleTextView,day6TitleTextView, day7TitleTextView);
        dayDescViews = Arrays.asList(day1DescTextView, day2DescTextView, day3DescTextView, day4DescTextView,
                day5DescTextView, day6DescTextView, day7DescTextView);

        if (days != null)
            for (int i = 0; i < days.size(); i++) {
                RalmetraKurierDay day = days.get(i);
                dayTitleViews.get(i).setText(day.getShortName());
                // Only the text before the first dot goes on the tile, which is the day of month
                // given the dd.MM.yyyy form that showDay parses. Tiles past days.size() keep
                // whatever text they had before.
                dayDescViews.get(i).setText(day.getDate().split("\\.")[0]);
            }
    }

    @OnClick({R.id.xcourier_group_1,R.id.xcourier_group_2, R.id.xcourier_group_3, R.id.xcourier_group_4,
             R.id.xcourier_group_5,R.id.xcourier_group_6,R.id.xcourier_group_7})
    void onClickGroup(View view) {
        // Tile N maps to index N-1. showDay ignores indexes past the loaded days, so with 5 days,
        // tapping tile 7 (index 6) does nothing.
        switch (view.getId()){
            case R.id.xcourier_group_1:
                showDay(0);
                break;
            case R.id.xcourier_group_2:
                showDay(1);
                break;
            case R.id.xcourier_group_3:
                showDay(2);
                break;
            case R.id.xcourier_group_4:
                showDay(3);
                break;
            case R.id.xcourier_group_5:
                showDay(4);
                break;
            case R.id.xcourier_group_6:
                showDay(5);
                break;
            case R.id.xcourier_group_7:
                showDay(6);
                break;
        }
    }

    @OnClick({R.id.xcourier_prev, R.id.xcourier_next})
    void onClickArrow(View view) {
        // With 5 days, next from index 4 gives 5, which wraps to 0. Prev from 0 gives -1, which
        // wraps to 4.
        switch (view.getId()){
            case R.id.xcourier_prev:
                // Wraps over the loaded days: prev from 0 goes to the last day, next from the last goes to 0.
                --selectedDayIndex;
                if (selectedDayIndex < 0)
                    selectedDayIndex = days.size() - 1;
                break;
            case R.id.xcourier_next:
                ++selectedDayIndex;
                if (selectedDayIndex >= days.size())
                    selectedDayIndex = 0;
                break;
        }
        showDay(selectedDayIndex);
    }

    private void showDay(int index) {
        // An out-of-range index is dropped before any state changes, so the current selection
        // stays as it is.
        if (index < 0 || index >= days.size())
            return;
        selectedDayIndex = index;
        // The select button stays off until an hour is picked, or until the saved hour is found on
        // this day below.
        selectButton.setEnabled(false);

        // Every tile is reset to black, normal text before the chosen one is made white and bold,
        // so only that tile stands out.
        for (TextView textView : dayTitleViews){
            textView.setTypeface(null);
            textView.setTextColor(getResources().getColor(R.color.black));
        }
        for (TextView textView : dayDescViews){
            textView.setTypeface(null);
            textView.setTextColor(getResources().getColor(R.color.black));
        }

        dayTitleViews.get(index).setTextColor(getResources().getColor(R.color.white));
        dayDescViews.get(index).setTextColor(getResources().getColor(R.color.white));
        dayTitleViews.get(index).setTypeface(null, Typeface.BOLD);
        dayDescViews.get(index).setTypeface(null, Typeface.BOLD);

        final RalmetraKurierDay day = days.get(index);

        Date date = null;
        try {
            // The day's date text is parsed as dd.MM.yyyy, and the result feeds the header below.
            date = new SimpleDateFormat("dd.MM.yyyy").parse(day.getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String[] monthsNames = getResources().getStringArray(R.array.months);

        // Date.getMonth is zero-based, so it indexes the months resource array directly. getYear
        // counts from 1900, so 1900 is added back to get the calendar year.
        dayTextView.setText(day.getName() + "\n" + date.getDate() + " " + monthsNames[date.getMonth()] + "  " + (date.getYear() + 1900) );
        // Clearing the group first means each call lists only this day's hours.
        radioGroup.removeAllViews();

        for (RalmetraKurierHour hourItem : day.getRalmetraKurierHours()) {
            RadioButton radioButton = new RadioButton(getActivity());
            // The id is the hour's index in the day's list, found with indexOf. The checked-change
            // listener uses it to fetch the hour back.
            radioButton.setId(day.getRalmetraKurierHours().indexOf(hourItem));
            // Unavailable hours are still listed but disabled, so they can't be checked. Only an
            // available hour equal to the saved one is preselected, which also enables select and
            // sets selectedHour.
            if (hourItem.isAvalaible()){
                radioButton.setText("Dostawa w godzinach\n" + hourItem.getHour());
                if (deliveryStore.getKurierHour() != null && hourItem.equals(deliveryStore.getKurierHour())) {
                    radioButton.setChecked(true);
                    selectButton.setEnabled(true);
                    selectedHour = hourItem;
                }
            } else {
                radioButton.setText("Niedostępny\n" + hourItem.getHour());
            }
            radioButton.setEnabled(hourItem.isAvalaible());
            radioGroup.addView(radioButton);
        }

        // Set after the buttons are added and tied to this day's hour list. When the user checks a
        // button, the hour at that index goes to selectHour.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectHour(day.getRalmetraKurierHours().get(checkedId));
            }
        });
    }

    void selectHour(RalmetraKurierHour hour) {
        selectedHour = hour;
        selectButton.setEnabled(true);
    }

    /**
     * Books the hour for the current order. The area, day and hour ids come from the hour, the
     * session guid is the order token, and the delivery type is fixed to the express courier.
     * Order id -1 and an empty editing request are sent as they are.
     */
    private void saveBooking(final RalmetraKurierHour hour) {
        SavingUserBookingData bookingData = new SavingUserBookingData();
        bookingData.setAreaId(hour.getAreaId());
        bookingData.setDayId(hour.getDayId());
        bookingData.setHourId(hour.getHourId());
        bookingData.setOrderId(-1);
        bookingData.setDeliveryId(DeliveryType.XpressCourier.getId());
        bookingData.setSessionGuid(sessionStore.getOrderToken());
        bookingData.setEditingRequest(new EditingRequest());

        host.hideMainContent();
        deliveryApi.saveUserBooking(bookingData)
                .enqueue(new ApiResponseCallback<BaseServerResponse.StringBaseServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse.StringBaseServerResponse data, Response<BaseServerResponse.StringBaseServerResponse> response, Call<BaseServerResponse.StringBaseServerResponse> call) {
                        // Only a success response reports back to the activity, passing the booked
                        // hour and the postal code taken from the edit text.
                        if (data.isSuccess()) {
                            selectButton.setEnabled(true);
                            listener.showZipCodeResult(zipCodeResult, hour, postalCodeEditText.getText().toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        host.showNavigation();
                    }
                });
    }

    @OnClick(R.id.xcourier_ok)
    void onClickOk() {
        // Defaults mode reports the checked code with no hour and makes no booking call. Otherwise
        // the selected hour is booked and reported once the server has saved it.
        if (defaultsMode){
            listener.showZipCodeResult(zipCodeResult, null, postalCodeEditText.getText().toString());
        } else {
            saveBooking(selectedHour);
        }
    }

    @OnClick(R.id.xcourier_postcode_change)
    void onClickChange() {
        // Back to entry mode. The select button stays off until a new check succeeds.
        setPostalCodeEditable(true);
        selectButton.setEnabled(false);
    }

    @OnClick(R.id.xcourier_postcode_check)
    void onClickCheck() {
        // "00-000" has length 6, so "12-34" (5 characters) gets a field error and focus. Anything
        // of 6 or more characters goes on to the server check.
        if (postalCodeEditText.getText().length() < "00-000".length()) {
            postalCodeEditText.setError("Zły format kodu pocztowego");
            postalCodeEditText.requestFocus();
        } else {
            checkPostalCode();
            // The error is cleared right away; the server's answer can set it again.
            postalCodeEditText.setError(null);
        }
    }

    private void checkPostalCode() {
        // Sends the edit text's code for the express courier type. The availability in the answer
        // decides what happens next.
        deliveryApi.checkZipCode(DeliveryType.XpressCourier.getId(), postalCodeEditText.getText().toString())
                .enqueue(new ApiResponseCallback<ZipCodeCheckedResult.ServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(ZipCodeCheckedResult.ServerResponse data, Response<ZipCodeCheckedResult.ServerResponse> response, Call<ZipCodeCheckedResult.ServerResponse> call) {
                        zipCodeResult = data.getValue();
                        if (zipCodeResult.isAvailable()) {
                            // The keyboard can only be hidden through a focused view's window
                            // token, so nothing is done when no view has focus.
                            View view = getActivity().getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            // Switching to read-only also hides the info text, which defaults mode
                            // shows again below.
                            setPostalCodeEditable(false);
                            postalCodeEditText.setError(null);
                            postalCodeTextView.setText(postalCodeEditText.getText().toString());
                            // Normal mode goes on to load the day table. Defaults mode needs no
                            // hour, so select is enabled at once.
                            if (!defaultsMode){
                                loadDays(postalCodeEditText.getText().toString());
                            } else {
                                selectButton.setEnabled(true);
                                infoTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An unavailable code keeps entry mode, flags the field with an error
                            // and turns select off.
                            postalCodeEditText.setError("Dostawa niedostępna dla wybranego kodu pocztowego");
                            selectButton.setEnabled(false);
                        }
                    }
                });
    }
}
