/*
 * Binds the login prompt row. The single TextView with id not_logged_in becomes the notLoggedIn
 * field and also gets a debounced click listener that calls onClickNotLoggedIn. unbind clears the
 * field but leaves the listener on the view.
 */
package pl.com.ralmetra.centauros4.checkout.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class CartListAdapter$NotLoggedIn$$ViewBinder<T extends CartListAdapter.NotLoggedIn> implements ButterKnife.ViewBinder<T> {
  public CartListAdapter$NotLoggedIn$$ViewBinder() {
  }

  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.not_logged_in, "field \'notLoggedIn\' and method \'onClickNotLoggedIn\'");
    target.notLoggedIn = (TextView)finder.castView(view, R.id.not_logged_in, "field \'notLoggedIn\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotLoggedIn();
      }
    });
  }

  public void unbind(T target) {
    target.notLoggedIn = null;
  }
}
