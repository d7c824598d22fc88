/*
 * Shows a horizontal product list with an optional title, using the list and title passed through
 * newInstance arguments. onCreate injects and reads both arguments. onViewCreated binds the views
 * and hands the products to the base class only when there is at least one.
 */
package pl.com.ralmetra.centauros4.content.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.HorizontalProductListFragment;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;
import pl.com.ralmetra.centauros4.product.model.Product;

public class ContentProductListFragment extends HorizontalProductListFragment {

    private Product.List products2;
    private String title;

    @Inject
    PromotionService productService;

    public static ContentProductListFragment newInstance(Product.List products, String title) {
        ContentProductListFragment fragment = new ContentProductListFragment();
        Bundle args = new Bundle();
        args.putSerializable("products", products);
        // The title may be null; ContentSecondLevelFragment passes null here.
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getContext()).getAppComponent().inject(this);
        // getArguments() must be non-null here, which holds when the fragment is created through
        // newInstance.
        products2 = (Product.List)getArguments().getSerializable("products");
        title = getArguments().getString("title");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // For a null or empty list, neither showTitle nor addProducts is called.
        if (products2 != null && products2.size() > 0) {
            showTitle(title);
            addProducts(products2);
        }
    }
}
