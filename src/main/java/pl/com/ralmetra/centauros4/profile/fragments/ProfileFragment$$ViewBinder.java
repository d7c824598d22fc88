/*
 * Connects a ProfileFragment to the views of its inflated layout. bind looks up each id in the
 * source view, casts it into the matching field on the target and, for clickable views, attaches a
 * listener that calls one of the fragment's handler methods. unbind sets the same fields back to
 * null. bind has to run before the fragment reads any of these fields, and after unbind they are
 * null again. The description string passed with each lookup only labels the field or method in
 * the exception ButterKnife throws when a view is missing or has the wrong type.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

/**
 * The type bound lets one binder serve ProfileFragment and its subclasses. It only touches fields
 * and methods declared on ProfileFragment, which are reachable here because both classes sit in
 * the same package.
 */
public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that ProfileFragment.onCreateView passes to ButterKnife.bind, and
   * finder resolves each id against it. Every lookup is required, so a layout lacking any one of
   * these ids makes the whole bind throw instead of leaving a single field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. This is fine because the anonymous listeners capture
    // only the final target, never view.
    View view;
    view = finder.findRequiredView(source, R.id.profile_name, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.profile_name, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.profile_surname, "field 'surnameEditText'");
    target.surnameEditText = finder.castView(view, R.id.profile_surname, "field 'surnameEditText'");
    // This view both fills a field and gets a click listener. The listener is set on the view just
    // found, before the next lookup reassigns the local.
    view = finder.findRequiredView(source, R.id.profile_sex, "field 'sexEditText' and method 'onClickSex'");
    target.sexEditText = finder.castView(view, R.id.profile_sex, "field 'sexEditText'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls the
    // handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickSex();
      }
    });
    // The field name birthrateEditText is used as it stands; it refers to the profile_birthdate
    // view.
    view = finder.findRequiredView(source, R.id.profile_birthdate, "field 'birthrateEditText' and method 'onClickBirthDate'");
    target.birthrateEditText = finder.castView(view, R.id.profile_birthdate, "field 'birthrateEditText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBirthDate();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_phone, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.profile_phone, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.profile_street, "field 'streetEditText'");
    target.streetEditText = finder.castView(view, R.id.profile_street, "field 'streetEditText'");
    view = finder.findRequiredView(source, R.id.profile_street_number, "field 'streetNumberEditText'");
    target.streetNumberEditText = finder.castView(view, R.id.profile_street_number, "field 'streetNumberEditText'");
    view = finder.findRequiredView(source, R.id.profile_postcode, "field 'postcodeEditText'");
    target.postcodeEditText = finder.castView(view, R.id.profile_postcode, "field 'postcodeEditText'");
    view = finder.findRequiredView(source, R.id.profile_city, "field 'cityEditText'");
    target.cityEditText = finder.castView(view, R.id.profile_city, "field 'cityEditText'");
    // The shop label is tappable, and a tap calls onClickSelectShop instead of opening an editor.
    view = finder.findRequiredView(source, R.id.profile_shop, "field 'shopTextView' and method 'onClickSelectShop'");
    target.shopTextView = finder.castView(view, R.id.profile_shop, "field 'shopTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickSelectShop();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_shop_hint, "field 'shopHintTextView'");
    target.shopHintTextView = finder.castView(view, R.id.profile_shop_hint, "field 'shopHintTextView'");
    // The id profile_join_rossman lands in joinCrmLinearLayout, so searching by the id and by the
    // field name finds different words.
    view = finder.findRequiredView(source, R.id.profile_join_rossman, "field 'joinCrmLinearLayout'");
    target.joinCrmLinearLayout = finder.castView(view, R.id.profile_join_rossman, "field 'joinCrmLinearLayout'");
    view = finder.findRequiredView(source, R.id.profile_join_rossne, "field 'joinRossneLinearLayout'");
    target.joinRossneLinearLayout = finder.castView(view, R.id.profile_join_rossne, "field 'joinRossneLinearLayout'");
    // The child birth date label gets both a field and a click handler that opens a date picker.
    view = finder.findRequiredView(source, R.id.profile_child_birthDate, "field 'childBirthDateTextView' and method 'onClickChildBirthDate'");
    target.childBirthDateTextView = finder.castView(view, R.id.profile_child_birthDate, "field 'childBirthDateTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickChildBirthDate();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_child_birthDate_title, "field 'childBirthDateTitleTextView'");
    target.childBirthDateTitleTextView = finder.castView(view, R.id.profile_child_birthDate_title, "field 'childBirthDateTitleTextView'");
    view = finder.findRequiredView(source, R.id.profile_child_container, "field 'childLayout'");
    target.childLayout = finder.castView(view, R.id.profile_child_container, "field 'childLayout'");
    view = finder.findRequiredView(source, R.id.rossneLayout, "field 'rossneLayout'");
    target.rossneLayout = finder.castView(view, R.id.rossneLayout, "field 'rossneLayout'");
    view = finder.findRequiredView(source, R.id.rossneLayout_profile_parent, "field 'ownBabyTextView'");
    target.ownBabyTextView = finder.castView(view, R.id.rossneLayout_profile_parent, "field 'ownBabyTextView'");
    view = finder.findRequiredView(source, R.id.rossneLayout_profile_expect_baby, "field 'expectBabyTextView'");
    target.expectBabyTextView = finder.castView(view, R.id.rossneLayout_profile_expect_baby, "field 'expectBabyTextView'");
    // The handler name onClickEmployy is used as it stands, and the fragment's method carries the
    // same name.
    view = finder.findRequiredView(source, R.id.is_employee, "field 'employeeButton' and method 'onClickEmployy'");
    target.employeeButton = finder.castView(view, R.id.is_employee, "field 'employeeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickEmployy();
      }
    });
    // From here on, only handlers are wired. No field keeps these views, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.profile_logout, "method 'onClickLogOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickLogOut();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_change_email, "method 'onClickChangeEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickChangeEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_change_password, "method 'onClickChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickChangePassword();
      }
    });
    // Both join buttons lead to onClickJoinCRM, each through its own listener instance.
    view = finder.findRequiredView(source, R.id.join_crm_button, "method 'onClickJoinCRM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickJoinCRM();
      }
    });
    // The description repeats onClickJoinCRM because this second button calls the same method.
    view = finder.findRequiredView(source, R.id.join_rossne_button, "method 'onClickJoinCRM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickJoinCRM();
      }
    });
  }

  /**
   * Nulls every field that bind filled, so the fragment stops holding views after its hierarchy is
   * gone. The listeners stay on the views themselves. The twenty fields cleared here must match
   * the twenty assigned in bind; a field added to only one of the two methods would either stay
   * set or never be filled.
   */
  @Override public void unbind(T target) {
    target.nameEditText = null;
    target.surnameEditText = null;
    target.sexEditText = null;
    target.birthrateEditText = null;
    target.phoneEditText = null;
    target.streetEditText = null;
    target.streetNumberEditText = null;
    target.postcodeEditText = null;
    target.cityEditText = null;
    target.shopTextView = null;
    target.shopHintTextView = null;
    target.joinCrmLinearLayout = null;
    target.joinRossneLinearLayout = null;
    target.childBirthDateTextView = null;
    target.childBirthDateTitleTextView = null;
    target.childLayout = null;
    target.rossneLayout = null;
    target.ownBabyTextView = null;
    target.expectBabyTextView = null;
    target.employeeButton = null;
  }
}
