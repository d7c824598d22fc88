package pl.com.ralmetra.centauros4.content.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.HorizontalProductListFragment;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;
import pl.com.ralmetra.centauros4.product.model.Product;

/**
 * Horizontal product list whose products and optional title are passed as fragment arguments.
 */
public class ProductListFragment extends HorizontalProductListFragment {

    private Product.List products2;
    private String title;

    @Inject
    PromotionService productService;

    /**
     * Products are stored as a Serializable. title may be null, which ContentSecondLevelFragment
     * passes.
     */
    public static ProductListFragment newInstance(Product.List products, String title) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putSerializable("products", products);
        args.putString("title", title);
        fragment.g(args);
        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        CentaurosApp.get(i()).getAppComponent().inject(this);
        // Reads back the two keys written in newInstance.
        products2 = (Product.List)h().getSerializable("products");
        title = h().getString("title");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // A null or empty list shows nothing, not even the title.
        if (products2 != null && products2.size() > 0) {
            showTitle(title);
            showProducts(products2);
        }
    }
}
