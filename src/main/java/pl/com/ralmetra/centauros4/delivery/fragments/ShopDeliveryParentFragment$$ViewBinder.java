/*
 * Binds the progressBar field of a ShopDeliveryParentFragment to the view
 * fragment_container_progress and clears that field again on unbind.
 */
package pl.com.ralmetra.centauros4.delivery.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ShopDeliveryParentFragment$$ViewBinder<T extends pl.com.ralmetra.centauros4.delivery.fragments.ShopDeliveryParentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Throws when the id is absent from source; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.fragment_container_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.fragment_container_progress, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
