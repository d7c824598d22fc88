/*
 * Binds the header image view of SingleContentActivity by id, after the base activity binder has
 * bound its own views, and clears that field again on unbind.
 */
package pl.com.ralmetra.centauros4.content;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity$$ViewBinder;

public class SingleContentActivity$$ViewBinder<T extends SingleContentActivity> extends RalmetraBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.content_image, "field 'imageView'");
    target.imageView = view == null ? null : finder.castView(view, R.id.content_image, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Cleared after the base unbind, so the activity holds no reference to this view once unbound.
    target.imageView = null;
  }
}
