/*
 * Connects a FullSortFragment to its inflated layout. bind looks up each view by resource id,
 * casts it to the type of the matching field and stores it, then attaches click handlers that
 * forward to the fragment's category, brand, save and clear methods. unbind clears the nine view
 * fields so the fragment stops referencing those views; the click listeners stay attached to the
 * views themselves.
 */
package pl.com.ralmetra.centauros4.catalog.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.apptik.widget.MultiSlider;

import pl.com.ralmetra.centauros4.R;

public class FullSortFragment$$ViewBinder<T extends pl.com.ralmetra.centauros4.catalog.fragments.FullSortFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call fails with an error naming
    // the quoted field or method when its id is absent from source, so the layout must contain all
    // thirteen ids.
    View view;
    view = finder.findRequiredView(source, R.id.search_sort_spinner, "field 'sortSpinner'");
    // castView converts the found View to the field's declared type, so an id bound to a widget of
    // another class fails here.
    target.sortSpinner = finder.castView(view, R.id.search_sort_spinner, "field 'sortSpinner'");
    view = finder.findRequiredView(source, R.id.search_sort_brand_text, "field 'brandTextView'");
    target.brandTextView = finder.castView(view, R.id.search_sort_brand_text, "field 'brandTextView'");
    view = finder.findRequiredView(source, R.id.search_sort_category_text, "field 'categoryTextView'");
    target.categoryTextView = finder.castView(view, R.id.search_sort_category_text, "field 'categoryTextView'");
    view = finder.findRequiredView(source, R.id.search_sort_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.search_sort_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.search_sort_status_promo, "field 'promoCheckBox'");
    target.promoCheckBox = finder.castView(view, R.id.search_sort_status_promo, "field 'promoCheckBox'");
    view = finder.findRequiredView(source, R.id.search_sort_status_news, "field 'newsCheckBox'");
    target.newsCheckBox = finder.castView(view, R.id.search_sort_status_news, "field 'newsCheckBox'");
    view = finder.findRequiredView(source, R.id.search_sort_status_only_ralmetra, "field 'rossmanCheckBox'");
    target.rossmanCheckBox = finder.castView(view, R.id.search_sort_status_only_ralmetra, "field 'rossmanCheckBox'");
    view = finder.findRequiredView(source, R.id.search_sort_status_rossne, "field 'rossneCheckBox'");
    target.rossneCheckBox = finder.castView(view, R.id.search_sort_status_rossne, "field 'rossneCheckBox'");
    view = finder.findRequiredView(source, R.id.search_sort_slide_price, "field 'priceSlider'");
    target.priceSlider = finder.castView(view, R.id.search_sort_slide_price, "field 'priceSlider'");
    view = finder.findRequiredView(source, R.id.search_sort_category_layout, "method 'onClickCategory'");
    // DebouncingOnClickListener filters out a click that follows another too closely. The three
    // handlers below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCategory();
      }
    });
    view = finder.findRequiredView(source, R.id.search_sort_brand_layout, "method 'onClickMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMark();
      }
    });
    view = finder.findRequiredView(source, R.id.search_sort_save, "method 'onSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.search_sort_clear, "method 'onClearClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared and the views are not touched, so calling unbind
    // twice has no further effect.
    target.sortSpinner = null;
    target.brandTextView = null;
    target.categoryTextView = null;
    target.priceTextView = null;
    target.promoCheckBox = null;
    target.newsCheckBox = null;
    target.rossmanCheckBox = null;
    target.rossneCheckBox = null;
    target.priceSlider = null;
  }
}
