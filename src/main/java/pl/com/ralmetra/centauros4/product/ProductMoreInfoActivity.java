/*
 * Shows a product's rich content by reading the Serializable product from the intent and adding a
 * RichContentFragment for it. The fragment is added only on first creation; after recreation the
 * fragment manager restores the existing one, so none is added twice.
 */
package pl.com.ralmetra.centauros4.product;

import android.os.Bundle;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.product.fragments.RichContentFragment;
import pl.com.ralmetra.centauros4.product.model.Product;

public class ProductMoreInfoActivity extends RalmetraBaseActivity {

    private Product product;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(toolbar);

        product = (Product) getIntent().getExtras().getSerializable("product");

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, RichContentFragment.newInstance(product)).commit();
        }
    }

}
