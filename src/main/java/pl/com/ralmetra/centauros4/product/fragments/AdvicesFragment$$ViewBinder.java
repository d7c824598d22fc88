/*
 * Binds the advice_recycler_view RecyclerView of an AdvicesFragment into its advicesRecycler field
 * through ButterKnife, and unbind sets the field back to null.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class AdvicesFragment$$ViewBinder<T extends AdvicesFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.advicesRecycler = finder.castView((View) finder.findRequiredView(source, R.id.advice_recycler_view, "field 'advicesRecycler'"), R.id.advice_recycler_view, "field 'advicesRecycler'");
    }

    @Override
    public void unbind(T target) {
        target.advicesRecycler = null;
    }
}
