/*
 * Connects the views of a ShopMapFragment's inflated layout to the fragment's fields and click
 * handlers, and later lets go of them. bind looks up each view by resource id through the
 * ButterKnife Finder, treats every lookup as required, and casts each found view to the type of
 * the field it fills. Three views also get click listeners that call back into the fragment's
 * onClickSelect, onClickCenterButton and onClickNavigate. unbind sets the fields back to null.
 * ShopMapFragment calls ButterKnife.bind in onCreateView, so the fields hold nothing until that
 * call has run.
 */
package pl.com.ralmetra.centauros4.delivery.fragments;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class ShopMapFragment$$ViewBinder<T extends ShopMapFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each quoted description names the field or method that wants the view, and ButterKnife puts it
   * in the error it raises when the id is missing from the layout or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // shopCardInfo is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.shop_map_info, "field 'shopCardInfo'");
    target.shopCardInfo = view;
    view = finder.findRequiredView(source, R.id.shop_map_shop_name, "field 'nameTextView'");
    // castView takes its target type from the assignment, here TextView, so a layout view of
    // another type fails at bind time rather than at first use.
    target.nameTextView = finder.castView(view, R.id.shop_map_shop_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.shop_map_shop_info, "field 'infoTextView'");
    target.infoTextView = finder.castView(view, R.id.shop_map_shop_info, "field 'infoTextView'");
    view = finder.findRequiredView(source, R.id.shop_map_shop_pon, "field 'ponTextView'");
    target.ponTextView = finder.castView(view, R.id.shop_map_shop_pon, "field 'ponTextView'");
    view = finder.findRequiredView(source, R.id.shop_map_shop_wt, "field 'wtTextView'");
    target.wtTextView = finder.castView(view, R.id.shop_map_shop_wt, "field 'wtTextView'");
    view = finder.findRequiredView(source, R.id.shop_map_shop_sr, "field 'srTextView'");
    target.srTextView = finder.castView(view, R.id.shop_map_shop_sr, "field 'srTextView'");
    view = finder.findRequiredView(source, R.id.shop_map_shop_czw, "field 'czwTextView'");
    target.czwTextView = finder.castView(view, R.id.shop_map_shop_czw, "field 'czwTextView'");
    view = finder.findRequiredView(source, R.id.shop_map_shop_pt, "field 'ptTextView'");
    target.ptTextView = finder.castView(view, R.id.shop_map_shop_pt, "field 'ptTextView'");
    view = finder.findRequiredView(source, R.id.shop_map_shop_so, "field 'soTextView'");
    target.soTextView = finder.castView(view, R.id.shop_map_shop_so, "field 'soTextView'");
    view = finder.findRequiredView(source, R.id.shop_map_shop_nd, "field 'ndTextView'");
    target.ndTextView = finder.castView(view, R.id.shop_map_shop_nd, "field 'ndTextView'");
    view = finder.findRequiredView(source, R.id.shop_map_shop_pon_pt, "field 'pnPtTextView'");
    target.pnPtTextView = finder.castView(view, R.id.shop_map_shop_pon_pt, "field 'pnPtTextView'");
    view = finder.findRequiredView(source, R.id.shop_map_shop_so_group, "field 'soGroupTextView'");
    target.soGroupTextView = finder.castView(view, R.id.shop_map_shop_so_group, "field 'soGroupTextView'");
    view = finder.findRequiredView(source, R.id.shop_map_shop_nd_group, "field 'ndGroupTextView'");
    target.ndGroupTextView = finder.castView(view, R.id.shop_map_shop_nd_group, "field 'ndGroupTextView'");
    // One lookup serves both the field and the click handler, so the description lists both.
    view = finder.findRequiredView(source, R.id.shop_map_select, "field 'selectButton' and method 'onClickSelect'");
    target.selectButton = finder.castView(view, R.id.shop_map_select, "field 'selectButton'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onClickSelect
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.shops_filter, "field 'appCompatAutoCompleteTextView'");
    target.appCompatAutoCompleteTextView = finder.castView(view, R.id.shops_filter, "field 'appCompatAutoCompleteTextView'");
    view = finder.findRequiredView(source, R.id.map_center, "field 'centerFloatingActionButton' and method 'onClickCenterButton'");
    target.centerFloatingActionButton = finder.castView(view, R.id.map_center, "field 'centerFloatingActionButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickCenterButton();
      }
    });
    // The navigate button has no field, only a handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.shop_map_navigate, "method 'onClickNavigate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickNavigate();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views and go away with
   * them.
   */
  @Override public void unbind(T target) {
    target.shopCardInfo = null;
    target.nameTextView = null;
    target.infoTextView = null;
    target.ponTextView = null;
    target.wtTextView = null;
    target.srTextView = null;
    target.czwTextView = null;
    target.ptTextView = null;
    target.soTextView = null;
    target.ndTextView = null;
    target.pnPtTextView = null;
    target.soGroupTextView = null;
    target.ndGroupTextView = null;
    target.selectButton = null;
    target.appCompatAutoCompleteTextView = null;
    target.centerFloatingActionButton = null;
  }
}
