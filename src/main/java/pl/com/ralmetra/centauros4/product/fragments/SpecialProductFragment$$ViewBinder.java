/*
 * Finds the view with id special_product_recycler_view in the bound source and stores it as the
 * target's specialProduct RecyclerView; unbind sets that field back to null.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class SpecialProductFragment$$ViewBinder<T extends SpecialProductFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the view is absent; the quoted field description appears in
        // that error message.
        view = (View) finder.findRequiredView(source, R.id.special_product_recycler_view, "field 'specialProduct'");
        target.specialProduct = (RecyclerView) finder.castView(view, R.id.special_product_recycler_view, "field 'specialProduct'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field drops the reference to the view held by the target.
        target.specialProduct = null;
    }
}
