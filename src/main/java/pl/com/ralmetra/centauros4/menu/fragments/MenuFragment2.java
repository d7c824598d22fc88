/*
 * Shows the same menu layout as MenuFragment but hands the visibility checks for the news and
 * promotions children to a ScrollVisibilityTracker, which is also the scroll listener. The tracker
 * is created once per fragment instance with its two entries; when the view is recreated, only the
 * new title views are passed to it by tag. Visibility is checked 300 ms after setup, on each
 * resume and on scrolling.
 */
package pl.com.ralmetra.centauros4.menu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.scroll.ScrollVisibilityTracker;
import pl.com.ralmetra.centauros4.basic.scroll.ViewEntry;
import pl.com.ralmetra.centauros4.news.fragments.ProductSmallListFragment;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionProductsFragment;

public class MenuFragment2 extends FabMenuFragment {

    BasicView listener;
    @Bind(R.id.menu_news_title) TextView newsTextView;
    @Bind(R.id.menu_promo_title) TextView promoTextView;
    @Bind(R.id.menu_contest_title) TextView contestTitle;
    @Bind(R.id.menu_scroll) NestedScrollView nestedScrollView;
    private ScrollVisibilityTracker scrollHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout attributes on the XML root are not applied.
        View view = inflater.inflate(R.layout.fragment_menu_2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onViewCreated, so scrollHelper is already set here.
        scrollHelper.checkVisibility();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement BasicView; otherwise this cast throws ClassCastException.
        listener = (BasicView) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @OnClick({R.id.menu_contest_more, R.id.menu_news_more, R.id.menu_promo_more})
    public void onClickMore(View v) {
        switch (v.getId()) {
            case R.id.menu_contest_more:
                listener.openProfile();
                break;
            case R.id.menu_news_more:
                listener.openSearch();
                break;
            case R.id.menu_promo_more:
                listener.openOrders();
                break;
        }
    }

    private void setupContent() {
        if (scrollHelper == null) {
            scrollHelper = new ScrollVisibilityTracker(getChildFragmentManager());
            // These tags must match the ones used with setViewForTag below; contestTitle is bound
            // but never registered.
            scrollHelper.add(new ViewEntry("newsTextView", newsTextView, R.id.fragment_news_container, new ProductSmallListFragment()));
            scrollHelper.add(new ViewEntry("promoTextView", promoTextView, R.id.fragment_promo_container, new PromotionProductsFragment()));
        } else {
            // No new child fragments are created here; only the new title views are passed, keyed
            // by the same tags.
            scrollHelper.setViewForTag("newsTextView", newsTextView);
            scrollHelper.setViewForTag("promoTextView", promoTextView);
        }

        nestedScrollView.setOnScrollChangeListener(scrollHelper);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollHelper.checkVisibility();
            }
        }, 300);
    }
}
