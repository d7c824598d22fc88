/*
 * Binds the VAT selector fragment's TabLayout and ViewPager by id, and clears them again on
 * unbind. A missing view raises an error naming the field given in the description string, and a
 * view of the wrong type fails in castView.
 */
package pl.com.ralmetra.centauros4.shipping.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ShippingVatSelector$$ViewBinder<T extends ShippingVatSelector> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tabLayout = (TabLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.shipping_vat_title, "field 'tabLayout'"),
        R.id.shipping_vat_title,
        "field 'tabLayout'");
    target.viewPager = (ViewPager) finder.castView(
        (View) finder.findRequiredView(source, R.id.shipping_vat_pager, "field 'viewPager'"),
        R.id.shipping_vat_pager,
        "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clears both view references so the fragment does not hold on to them.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
