/*
 * ButterKnife binder for ShopAdapter.ShopViewHolder. bind finds the name, address and select views
 * in source and stores them on the holder, and unbind sets those three fields back to null.
 */
package pl.com.ralmetra.centauros4.delivery.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

/**
 * Binds a shop row's two texts and its select button, whose clicks go to onClickSelectShop.
 */
public class ShopAdapter$ShopViewHolder$$ViewBinder<T extends ShopAdapter.ShopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.shop_addres, "field 'shopAdress'");
    target.shopAdress = finder.castView(view, R.id.shop_addres, "field 'shopAdress'");
    view = finder.findRequiredView(source, R.id.shop_select, "field 'selectButton' and method 'onClickSelectShop'");
    target.selectButton = finder.castView(view, R.id.shop_select, "field 'selectButton'");
    // DebouncingOnClickListener ignores a click that comes right after one it has just accepted,
    // so a fast double tap calls onClickSelectShop only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSelectShop();
      }
    });
  }

  /**
   * Only the holder's fields are cleared. The click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.shopName = null;
    target.shopAdress = null;
    target.selectButton = null;
  }
}
