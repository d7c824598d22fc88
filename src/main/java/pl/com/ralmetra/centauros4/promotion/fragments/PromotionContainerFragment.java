/*
 * Hosts a PromotionFragment as the sortable content and sends filter requests to the host
 * activity, which must implement PromotionView. The activity reference is held only between
 * onAttach and onDetach.
 */
package pl.com.ralmetra.centauros4.promotion.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import pl.com.ralmetra.centauros4.basic.fragments.SortProductFragment;
import pl.com.ralmetra.centauros4.news.fragments.ProductListView;
import pl.com.ralmetra.centauros4.promotion.views.PromotionView;

public class PromotionContainerFragment extends SortProductFragment {

    PromotionView listener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Matches the grid/list toggle to the content fragment's current column count.
        updateViewToggle(contentFragment.getColumns());
    }

    @Override
    public ProductListView createContentFragment() {
        return new PromotionFragment();
    }

    @Override
    public void showFilter() {
        listener.showFilter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the activity does not implement PromotionView.
        listener = (PromotionView) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
