/*
 * Binds the list fragment's RecyclerView and ProgressBar from its inflated layout, and clears them
 * again on unbind. bind looks each view up by id as required and casts it to the field's type. The
 * description strings name the target field in the error ButterKnife raises when a view is
 * missing.
 */
package pl.com.ralmetra.centauros4.shipping.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ShippingListFragment$$ViewBinder<T extends ShippingListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.shipping_recycler, "field 'recyclerView'"),
                R.id.shipping_recycler,
                "field 'recyclerView'");
        target.progressBar = (ProgressBar) finder.castView(
                (View) finder.findRequiredView(source, R.id.shipping_progress, "field 'progressBar'"),
                R.id.shipping_progress,
                "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        // Clears both references so the fragment holds no views once they are torn down.
        target.recyclerView = null;
        target.progressBar = null;
    }
}
