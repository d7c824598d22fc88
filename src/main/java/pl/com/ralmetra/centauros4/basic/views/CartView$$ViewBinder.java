/*
 * ButterKnife binder for CartView: bind looks up each required view by id in source, stores it in
 * the matching field and attaches click handlers that call back into the view, and unbind clears
 * the fields. A missing id makes findRequiredView fail, naming the field in the message. Both the
 * plus button and cartAdd lead to the add handler; minus and bin both lead to the remove handler.
 */
package pl.com.ralmetra.centauros4.basic.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class CartView$$ViewBinder<T extends CartView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cartCountView, "field 'stockCount'");
    target.stockCount = finder.castView(view, R.id.cartCountView, "field 'stockCount'");
    view = finder.findRequiredView(source, R.id.cartPlus, "field 'addButton' and method 'onAddButtonClick'");
    target.addButton = view;
    // DebouncingOnClickListener drops a second click that arrives before the next main-thread
    // frame, so a double tap adds only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddButtonClick();
      }
    });
    // The minus button is the only view with two handlers: a short click removes and a long click
    // selects.
    view = finder.findRequiredView(source, R.id.cartMinus, "field 'removeButton', method 'onRemoveButtonCLick', and method 'onRemoveButtonLongClick'");
    target.removeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRemoveButtonCLick();
      }
    });
    // The long-click result comes from the target; it always returns true there, which consumes
    // the event so no normal click follows.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.onRemoveButtonLongClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cartBin, "field 'cartBin' and method 'onRemoveButtonCLick'");
    target.cartBin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRemoveButtonCLick();
      }
    });
    view = finder.findRequiredView(source, R.id.cartAdd, "field 'cartAdd' and method 'onAddButtonClick'");
    target.cartAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cartProgress, "field 'progress'");
    target.progress = view;
  }

  /**
   * Only the field references are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.stockCount = null;
    target.addButton = null;
    target.removeButton = null;
    target.cartBin = null;
    target.cartAdd = null;
    target.progress = null;
  }
}
