/*
 * Product list shown as a single horizontal row; it reuses the parent's list setup and changes
 * only the orientation, item layout and scrolling.
 */
package pl.com.ralmetra.centauros4.basic.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.product.model.Product;

public class HorizontalProductListFragment extends ProductListFragment3 {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);

        // These calls must come after super.onCreateView, because the layout manager, adapter and
        // recycler view they change are set up there.
        getLayoutManager().setOrientation(LinearLayoutManager.HORIZONTAL);
        setSpanCount(1);

        adapter.setProductViewType(R.layout.simple_product_small_horizontal);


         recyclerView.setHasFixedSize(true);

        // With nested scrolling off, the row does not take part in nested scrolling with an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);


        return view;
    }


    @Override
    public void onProductClicked(Product product, RecyclerView.ViewHolder viewHolder) {
        super.onProductClicked(product, viewHolder);
    }
}
