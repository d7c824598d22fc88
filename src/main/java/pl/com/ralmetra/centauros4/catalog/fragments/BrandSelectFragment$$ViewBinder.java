/*
 * Binds BrandSelectFragment's brand list and forwards each text change in the search field to
 * onSearchChange, passing the field's full current text.
 */
package pl.com.ralmetra.centauros4.catalog.fragments;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

// ButterKnife finds this binder at runtime by its class name.
public class BrandSelectFragment$$ViewBinder<T extends BrandSelectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.brand_list, "field 'recyclerView'"), R.id.brand_list, "field 'recyclerView'");
        ((TextView) finder.findRequiredView(source, R.id.brand_list_search, "method 'onSearchChange'")).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int oldCount, int newCount) {
                // Runs on every edit, so the list is refiltered on each keystroke; the before and
                // after hooks do nothing.
                target.onSearchChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the list field is cleared; the text watcher added in bind stays on the search
        // field.
        target.recyclerView = null;
    }
}
