/*
 * Binds SortProductFragment's sort label, list and grid icons and product-count text, and wires
 * their clicks to the fragment's handlers. The sort label calls onClickFilter(), while the list
 * and grid icons share onGridListClick(view), which tells them apart by the view's id. unbind
 * releases the four fields; the listeners stay on the views themselves.
 */
package pl.com.ralmetra.centauros4.basic.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class SortProductFragment$$ViewBinder<T extends SortProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.catalog_filter, "field 'sortTextView' and method 'onClickFilter'");
    target.sortTextView = finder.castView(view, R.id.catalog_filter, "field 'sortTextView'");
    // A debouncing listener drops a click that follows too closely on another, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickFilter();
      }
    });
    view = finder.findRequiredView(source, R.id.catalog_list, "field 'listImageView' and method 'onGridListClick'");
    target.listImageView = finder.castView(view, R.id.catalog_list, "field 'listImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onGridListClick(view);
      }
    });
    // The clicked view is passed on, because the shared handler needs its id to choose 1 or 2
    // columns.
    view = finder.findRequiredView(source, R.id.catalog_grid, "field 'gridImageView' and method 'onGridListClick'");
    target.gridImageView = finder.castView(view, R.id.catalog_grid, "field 'gridImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onGridListClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.catalog_product_number, "field 'productNumberTextView'");
    target.productNumberTextView = finder.castView(view, R.id.catalog_product_number, "field 'productNumberTextView'");
  }

  @Override public void unbind(T target) {
    target.sortTextView = null;
    target.listImageView = null;
    target.gridImageView = null;
    target.productNumberTextView = null;
  }
}
