/*
 * Connects XPressSelectFragment's fields and click handlers to the views of an inflated layout.
 * bind looks up each view by resource id through the Finder, casts it to the field's declared type
 * and stores it on the target. It then attaches debounced click listeners that call the target's
 * handler methods. unbind clears the stored view fields again. bind has to run after the layout
 * exists and before the target reads any of these fields, and unbind is its matching teardown. The
 * type parameter lets subclasses of the fragment use the same binder.
 */
package pl.com.ralmetra.centauros4.delivery.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

/**
 * ButterKnife.bind(this, view) in the fragment finds this ViewBinder by the fragment's class name,
 * so that call ends up in bind below.
 */
public class XPressSelectFragment$$ViewBinder<T extends XPressSelectFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * A required lookup throws an exception that quotes its description string when the id is
     * missing from source. A layout missing any of these ids therefore stops binding at that point
     * instead of leaving a null field. When the fragment binds, source is its inflated root view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // view is reused for every lookup. Each castView call checks it against the type of the
        // field it is about to fill and reports the field name if the cast fails.
        View view;
        // Seven name/number pairs make up the day strip: name_N fills dayNTitleTextView and
        // number_N fills dayNDescTextView. The fragment later gathers these into two lists in slot
        // order, so tile N sits at list index N-1.
        view = finder.findRequiredView(source, R.id.xcourier_name_1, "field 'day1TitleTextView'");
        target.day1TitleTextView = finder.<TextView>castView(view, R.id.xcourier_name_1, "field 'day1TitleTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_number_1, "field 'day1DescTextView'");
        target.day1DescTextView = finder.<TextView>castView(view, R.id.xcourier_number_1, "field 'day1DescTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_name_2, "field 'day2TitleTextView'");
        target.day2TitleTextView = finder.<TextView>castView(view, R.id.xcourier_name_2, "field 'day2TitleTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_number_2, "field 'day2DescTextView'");
        target.day2DescTextView = finder.<TextView>castView(view, R.id.xcourier_number_2, "field 'day2DescTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_name_3, "field 'day3TitleTextView'");
        target.day3TitleTextView = finder.<TextView>castView(view, R.id.xcourier_name_3, "field 'day3TitleTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_number_3, "field 'day3DescTextView'");
        target.day3DescTextView = finder.<TextView>castView(view, R.id.xcourier_number_3, "field 'day3DescTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_name_4, "field 'day4TitleTextView'");
        target.day4TitleTextView = finder.<TextView>castView(view, R.id.xcourier_name_4, "field 'day4TitleTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_number_4, "field 'day4DescTextView'");
        target.day4DescTextView = finder.<TextView>castView(view, R.id.xcourier_number_4, "field 'day4DescTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_name_5, "field 'day5TitleTextView'");
        target.day5TitleTextView = finder.<TextView>castView(view, R.id.xcourier_name_5, "field 'day5TitleTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_number_5, "field 'day5DescTextView'");
        target.day5DescTextView = finder.<TextView>castView(view, R.id.xcourier_number_5, "field 'day5DescTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_name_6, "field 'day6TitleTextView'");
        target.day6TitleTextView = finder.<TextView>castView(view, R.id.xcourier_name_6, "field 'day6TitleTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_number_6, "field 'day6DescTextView'");
        target.day6DescTextView = finder.<TextView>castView(view, R.id.xcourier_number_6, "field 'day6DescTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_name_7, "field 'day7TitleTextView'");
        target.day7TitleTextView = finder.<TextView>castView(view, R.id.xcourier_name_7, "field 'day7TitleTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_number_7, "field 'day7DescTextView'");
        target.day7DescTextView = finder.<TextView>castView(view, R.id.xcourier_number_7, "field 'day7DescTextView'");
        // The single header view under the strip, which shows the selected day's full name and
        // date.
        view = finder.findRequiredView(source, R.id.xcourier_day, "field 'dayTextView'");
        target.dayTextView = finder.<TextView>castView(view, R.id.xcourier_day, "field 'dayTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_postcode_text, "field 'postalCodeTextView'");
        target.postalCodeTextView = finder.<TextView>castView(view, R.id.xcourier_postcode_text, "field 'postalCodeTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_postcode_title, "field 'postalCodeTitleTextView'");
        target.postalCodeTitleTextView = finder.<TextView>castView(view, R.id.xcourier_postcode_title, "field 'postalCodeTitleTextView'");
        // Cast to EditText, because the fragment reads and edits the typed postal code through it.
        // A plain TextView under this id would fail this cast.
        view = finder.findRequiredView(source, R.id.xcourier_postcode_edit, "field 'postalCodeEditText'");
        target.postalCodeEditText = finder.<EditText>castView(view, R.id.xcourier_postcode_edit, "field 'postalCodeEditText'");
        view = finder.findRequiredView(source, R.id.xcourier_info, "field 'infoTextView'");
        target.infoTextView = finder.<TextView>castView(view, R.id.xcourier_info, "field 'infoTextView'");
        view = finder.findRequiredView(source, R.id.xcourier_radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.<RadioGroup>castView(view, R.id.xcourier_radioGroup, "field 'radioGroup'");
        // For the three buttons the same view both fills a field and gets a click listener, which
        // is why the description names the field and the method together.
        view = finder.findRequiredView(source, R.id.xcourier_postcode_check, "field 'checkButton' and method 'onClickCheck'");
        target.checkButton = finder.<Button>castView(view, R.id.xcourier_postcode_check, "field 'checkButton'");
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable it posts after a handled click. A fast double tap on check therefore calls
        // onClickCheck once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCheck();
            }
        });
        view = finder.findRequiredView(source, R.id.xcourier_postcode_change, "field 'changeButton' and method 'onClickChange'");
        target.changeButton = finder.<Button>castView(view, R.id.xcourier_postcode_change, "field 'changeButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChange();
            }
        });
        view = finder.findRequiredView(source, R.id.xcourier_ok, "field 'selectButton' and method 'onClickOk'");
        target.selectButton = finder.<Button>castView(view, R.id.xcourier_ok, "field 'selectButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOk();
            }
        });
        // The seven day tiles are looked up only to attach click handling and are not stored on
        // the target. All of them call onClickGroup with the clicked view, and that method tells
        // them apart by its id.
        view = finder.findRequiredView(source, R.id.xcourier_group_1, "method 'onClickGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGroup(v);
            }
        });
        view = finder.findRequiredView(source, R.id.xcourier_group_2, "method 'onClickGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGroup(v);
            }
        });
        view = finder.findRequiredView(source, R.id.xcourier_group_3, "method 'onClickGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGroup(v);
            }
        });
        view = finder.findRequiredView(source, R.id.xcourier_group_4, "method 'onClickGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGroup(v);
            }
        });
        view = finder.findRequiredView(source, R.id.xcourier_group_5, "method 'onClickGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGroup(v);
            }
        });
        view = finder.findRequiredView(source, R.id.xcourier_group_6, "method 'onClickGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGroup(v);
            }
        });
        view = finder.findRequiredView(source, R.id.xcourier_group_7, "method 'onClickGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGroup(v);
            }
        });
        // The next and previous arrows share onClickArrow, which likewise branches on the id of
        // the view passed in.
        view = finder.findRequiredView(source, R.id.xcourier_next, "method 'onClickArrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickArrow(v);
            }
        });
        view = finder.findRequiredView(source, R.id.xcourier_prev, "method 'onClickArrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickArrow(v);
            }
        });
    }

    /**
     * Nulls every field that bind stored, so the target keeps no view references after unbinding.
     * Only the fields are cleared here; the click listeners set in bind are not removed from the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.day1TitleTextView = null;
        target.day1DescTextView = null;
        target.day2TitleTextView = null;
        target.day2DescTextView = null;
        target.day3TitleTextView = null;
        target.day3DescTextView = null;
        target.day4TitleTextView = null;
        target.day4DescTextView = null;
        target.day5TitleTextView = null;
        target.day5DescTextView = null;
        target.day6TitleTextView = null;
        target.day6DescTextView = null;
        target.day7TitleTextView = null;
        target.day7DescTextView = null;
        target.dayTextView = null;
        target.postalCodeTextView = null;
        target.postalCodeTitleTextView = null;
        target.postalCodeEditText = null;
        target.infoTextView = null;
        target.radioGroup = null;
        target.checkButton = null;
        target.changeButton = null;
        target.selectButton = null;
    }
}
