/*
 * Binds CatalogFragment's filter label, list and grid icons and product count, and wires their
 * clicks. The filter label calls onClickFilter, and both icons call onGridListClick with the
 * tapped view, which tells them apart by id. Each click listener is a DebouncingOnClickListener,
 * which drops a click that comes in while another is still being handled.
 */
package pl.com.ralmetra.centauros4.catalog.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

// ButterKnife finds this binder at runtime by its class name.
public class CatalogFragment$$ViewBinder<T extends CatalogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One lookup serves both the field and the listener; the description names both, for the
        // error raised when the id is missing.
        View view = (View) finder.findRequiredView(source, R.id.catalog_filter, "field 'sortTextView' and method 'onClickFilter'");
        target.sortTextView = finder.castView(view, R.id.catalog_filter, "field 'sortTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFilter();
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.catalog_list, "field 'listImageView' and method 'onGridListClick'");
        target.listImageView = finder.castView(view2, R.id.catalog_list, "field 'listImageView'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the shared handler can switch on its id.
                target.onGridListClick(p0);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.catalog_grid, "field 'gridImageView' and method 'onGridListClick'");
        target.gridImageView = finder.castView(view3, R.id.catalog_grid, "field 'gridImageView'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGridListClick(p0);
            }
        });
        target.productNumberTextView = finder.castView((View) finder.findRequiredView(source, R.id.catalog_product_number, "field 'productNumberTextView'"), R.id.catalog_product_number, "field 'productNumberTextView'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind remain on the views.
        target.sortTextView = null;
        target.listImageView = null;
        target.gridImageView = null;
        target.productNumberTextView = null;
    }
}
