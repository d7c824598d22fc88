/*
 * Shows tabs linked to a pager whose pages come from ShippingPagerAdapter. The shared order form,
 * injected in onCreate, decides the starting page.
 */
package pl.com.ralmetra.centauros4.shipping.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.shipping.adapters.ShippingPagerAdapter;
import pl.com.ralmetra.centauros4.shipping.enums.GroupType;

public class ShippingVatSelector extends FabMenuFragment {

    // injected
    OrderForm shippingState;
    @Bind(R.id.shipping_vat_title)
    TabLayout tabLayout;
    @Bind(R.id.shipping_vat_pager)
    ViewPager viewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated reads shippingState.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fargment_shipping_vat_pager, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Child fragment manager, so the pages are nested in and managed by this fragment.
        ShippingPagerAdapter adapter = new ShippingPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // With INVOICE_PERSON stored, the second page is selected; otherwise the pager stays on
        // its first page.
        if (shippingState.getGroupType() == GroupType.INVOICE_PERSON) {
            viewPager.setCurrentItem(1);
        }
    }
}
