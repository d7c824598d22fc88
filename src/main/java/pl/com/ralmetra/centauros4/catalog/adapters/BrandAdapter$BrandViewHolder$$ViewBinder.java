/*
 * Sets BrandViewHolder's name, count and checkbox fields from the row view by id, and clears them
 * again on unbind.
 */
package pl.com.ralmetra.centauros4.catalog.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

// ButterKnife finds this binder at runtime by its class name.
public class BrandAdapter$BrandViewHolder$$ViewBinder<T extends BrandAdapter.BrandViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws, naming the quoted field, when the id is absent from the row;
        // castView then casts the view to the field's type.
        target.nameTextView = finder.castView((View) finder.findRequiredView(source, R.id.adapter_brand_name, "field 'nameTextView'"), R.id.adapter_brand_name, "field 'nameTextView'");
        target.numberTextView = finder.castView((View) finder.findRequiredView(source, R.id.adapter_brand_number, "field 'numberTextView'"), R.id.adapter_brand_number, "field 'numberTextView'");
        target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.adapter_brand_checkbox, "field 'checkBox'"), R.id.adapter_brand_checkbox, "field 'checkBox'");
    }

    @Override
    public void unbind(T target) {
        // Only the holder's fields are cleared; the views themselves are left untouched.
        target.nameTextView = null;
        target.numberTextView = null;
        target.checkBox = null;
    }
}
