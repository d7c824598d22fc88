/*
 * Connects a MenuFragment3 to its inflated layout. bind looks up the banner pager and the search
 * view by id, casts them and stores them in the target's fields. It also puts a debouncing click
 * listener on the barcode view that calls onClickBarcodeScanner. unbind clears only the two fields
 * and leaves that listener on the view.
 */
package pl.com.ralmetra.centauros4.menu.fragments;

import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.banners.MyViewPager;

/**
 * ViewBinder Class
 *
 * Class responsible for binding the views
 */
public class MenuFragment3$$ViewBinder<T extends pl.com.ralmetra.centauros4.menu.fragments.MenuFragment3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field in that error.
    target.bannerViewPager = finder.castView((MyViewPager) finder.findRequiredView(source, R.id.menu_banner, "field 'bannerViewPager'"), R.id.menu_banner, "field 'bannerViewPager'");
    target.searchView = finder.castView((SearchView) finder.findRequiredView(source, R.id.menu_search, "field 'searchView'"), R.id.menu_search, "field 'searchView'");
    ((View) finder.findRequiredView(source, R.id.menu_barcode, "method 'onClickBarcodeScanner'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onClickBarcodeScanner();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views of a destroyed layout.
    target.bannerViewPager = null;
    target.searchView = null;
  }
}
