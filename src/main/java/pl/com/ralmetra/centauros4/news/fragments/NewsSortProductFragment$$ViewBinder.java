/*
 * Binds the four extra header views of NewsSortProductFragment after
 * SortProductFragment$$ViewBinder has bound the superclass fields, and clears them in unbind the
 * same way. findRequiredView requires each view to be present, and the quoted field name appears
 * in its error message when a view is absent. Calling super first in both methods keeps the
 * superclass views bound or cleared along with these.
 */
package pl.com.ralmetra.centauros4.news.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.fragments.SortProductFragment$$ViewBinder;

public class NewsSortProductFragment$$ViewBinder<T extends pl.com.ralmetra.centauros4.news.fragments.NewsSortProductFragment> extends SortProductFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Superclass fields are bound first, so a missing superclass view fails before these lookups.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.catalog_filter, "field 'sortTextView'");
    target.sortTextView = finder.castView(view, R.id.catalog_filter, "field 'sortTextView'");
    view = finder.findRequiredView(source, R.id.catalog_list, "field 'listImageView'");
    target.listImageView = finder.castView(view, R.id.catalog_list, "field 'listImageView'");
    view = finder.findRequiredView(source, R.id.catalog_grid, "field 'gridImageView'");
    target.gridImageView = finder.castView(view, R.id.catalog_grid, "field 'gridImageView'");
    view = finder.findRequiredView(source, R.id.catalog_product_number, "field 'productNumberTextView'");
    target.productNumberTextView = finder.castView(view, R.id.catalog_product_number, "field 'productNumberTextView'");
  }

  @Override
  public void unbind(T target) {
    // The superclass fields are cleared too, so no view reference stays behind.
    super.unbind(target);
    target.sortTextView = null;
    target.listImageView = null;
    target.gridImageView = null;
    target.productNumberTextView = null;
  }
}
