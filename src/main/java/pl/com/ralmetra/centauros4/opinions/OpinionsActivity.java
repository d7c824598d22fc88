/*
 * Shows a product's opinions by hosting OpinionsFragment, handing it the product and scroll
 * position read from the launching intent's extras.
 */
package pl.com.ralmetra.centauros4.opinions;

import android.os.Bundle;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.ScrollBaseActivity;
import pl.com.ralmetra.centauros4.opinions.fragments.OpinionsFragment;
import pl.com.ralmetra.centauros4.product.model.Product;

public class OpinionsActivity extends ScrollBaseActivity {

    private Product product;
    private int scrollPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(toolbar);


        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // one already added, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            // Bundle.getInt gives 0 when the extra is absent, and the fragment treats 0 as a
            // scroll to the first row.
            scrollPosition = getIntent().getExtras().getInt("scrollTo");
            product = (Product) getIntent().getExtras().getSerializable("product");
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                    OpinionsFragment.newInstance(product, scrollPosition)
            ).commit();
        }
    }
}
