/*
 * Binds the useful-data fragment's seven EditText fields and its click handlers to views found in
 * the given source, and clears those fields again on unbind. bind looks up each id as a required
 * view, casts it to the field's type and stores it on the target. The favourite-shop view also
 * gets click and long-click listeners, and the next view gets only a click listener. unbind nulls
 * exactly the seven fields that bind set, so the fragment keeps no view fields after teardown.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class CrmUsefulDataFragment$$ViewBinder<T extends pl.com.ralmetra.centauros4.CRM.fragments.CrmUsefulDataFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings passed with each id name the field or method in the exception thrown
   * when a required view is absent or has the wrong type, so binding fails at once instead of
   * leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumberEditText'");
    target.phoneNumberEditText = finder.castView(view, R.id.phone_number, "field 'phoneNumberEditText'");
    view = finder.findRequiredView(source, R.id.zip_code, "field 'zipCodeEditText'");
    target.zipCodeEditText = finder.castView(view, R.id.zip_code, "field 'zipCodeEditText'");
    view = finder.findRequiredView(source, R.id.city, "field 'cityEditText'");
    target.cityEditText = finder.castView(view, R.id.city, "field 'cityEditText'");
    view = finder.findRequiredView(source, R.id.street, "field 'streetEditText'");
    target.streetEditText = finder.castView(view, R.id.street, "field 'streetEditText'");
    view = finder.findRequiredView(source, R.id.house_number, "field 'houseNumberEditText'");
    target.houseNumberEditText = finder.castView(view, R.id.house_number, "field 'houseNumberEditText'");
    view = finder.findRequiredView(source, R.id.flat_number, "field 'flatNumberEditText'");
    target.flatNumberEditText = finder.castView(view, R.id.flat_number, "field 'flatNumberEditText'");
    view = finder.findRequiredView(source, R.id.favourite_shop, "field 'favouriteShopEditText', method 'onClickFavouriteShop', and method 'onLongClickFavouriteShop'");
    target.favouriteShopEditText = finder.castView(view, R.id.favourite_shop, "field 'favouriteShopEditText'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a burst of taps calls
    // onClickFavouriteShop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickFavouriteShop();
      }
    });
    // The long-click result comes straight from the fragment, which returns true; Android treats
    // that as consumed, so no click follows the long press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        return target.onLongClickFavouriteShop();
      }
    });
    // next is bound only to a method, so no field is set here and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.phoneNumberEditText = null;
    target.zipCodeEditText = null;
    target.cityEditText = null;
    target.streetEditText = null;
    target.houseNumberEditText = null;
    target.flatNumberEditText = null;
    target.favouriteShopEditText = null;
  }
}
