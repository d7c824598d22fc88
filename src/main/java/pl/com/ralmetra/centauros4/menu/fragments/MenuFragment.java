/*
 * Runs the home menu content: it hosts a news list and a promotions list as child fragments, shows
 * up to two server banners and sends three "more" links to the host. Children sit in a tracked
 * list, filled in setupChildFragments and onResume and emptied in onPause; on every scroll change
 * each tracked child that has not loaded and is on screen gets show(). Fetched banners are cached
 * so a recreated view reuses them.
 */
package pl.com.ralmetra.centauros4.menu.fragments;

import android.content.Context;
import android.graphics.Rect;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.banners.BannerView;
import pl.com.ralmetra.centauros4.banners.enums.BannerType;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.scroll.VisibleItem;
import pl.com.ralmetra.centauros4.news.fragments.ProductSmallListFragment;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionProductsFragment;

import retrofit2.Call;
import retrofit2.Response;

public class MenuFragment extends FabMenuFragment {

    /**
     * Set from the host in onAttach and cleared in onDetach; the host must implement BasicView or
     * the cast there throws ClassCastException.
     */
    BasicView listener;
    @Inject BannerApi bannerService;
    @Bind(R.id.menu_news_title) TextView newsTextView;
    @Bind(R.id.menu_promo_title) TextView promoTextView;
    @Bind(R.id.menu_scroll) NestedScrollView nestedScrollView;

    private ProductSmallListFragment newsFragment;
    private PromotionProductsFragment promoFragment;

    @Bind(R.id.menu_news_banner) BannerView newsBannerView;
    @Bind(R.id.menu_promo_banner) BannerView promoBannerView;
    /**
     * Kept across view recreation; null means not fetched yet.
     */
    private MobileBanner.List banners;

    List<VisibleItem> trackedFragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_2, container, false);
        ButterKnife.bind(this, view);

        // The banner views are new on each view creation, so cached banners are applied again
        // through showBanners instead of being fetched again.
        if (banners == null)
            loadBanners();
        else
            showBanners();

        return view;
    }

    private void loadBanners() {
        BannerType bannerType = BannerType.AppMenu;
        bannerService.getMobileBanners(bannerType.getPageId())
                .enqueue(new ApiResponseCallback<MobileBanner.ListServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(MobileBanner.ListServerResponse body, Response<MobileBanner.ListServerResponse> response,
                                          Call<MobileBanner.ListServerResponse> call) {
                        banners = body.getValue();
                        showBanners();
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupChildFragments();

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                checkTrackedVisibility();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers both children after onPause() cleared the list. trackFragment ignores nulls and
        // duplicates.
        trackFragment(newsFragment);
        trackFragment(promoFragment);
    }

    private void checkTrackedVisibility() {
        // Items already reporting loaded are skipped, so show() is only called on items not yet
        // visible.
        for (VisibleItem item : trackedFragments) {
            if (!item.isLoaded()) {
                boolean isVisible = isViewVisible(item.getContentView());
                if (isVisible)
                    item.show();
            }
        }
    }

    @Override
    public void onPause() {
        trackedFragments.clear();
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (BasicView) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        // Dropping the child references makes setupChildFragments look them up by container id
        // again after a later attach.
        newsFragment = null;
        promoFragment = null;
        super.onDetach();
    }

    @OnClick({R.id.menu_contest_more, R.id.menu_news_more, R.id.menu_promo_more})
    public void onClickMore(View v) {
        // Contest link opens the profile, news link opens search, promo link opens orders; any
        // other id is ignored.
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

    private void setupChildFragments() {
        // Existing children are reused; new ones are created only after onDetach() cleared them or
        // on first use.
        if (newsFragment == null)
            newsFragment = (ProductSmallListFragment) getChildFragmentManager().findFragmentById(R.id.fragment_news_container);
        if (newsFragment == null)
            newsFragment = new ProductSmallListFragment();
        // Adds only when the fragment is not yet in the manager, so a child restored after
        // recreation is not added twice.
        if (!newsFragment.isAdded())
            getChildFragmentManager().beginTransaction().add(R.id.fragment_news_container, newsFragment).commit();

        if (promoFragment == null)
            promoFragment = (PromotionProductsFragment) getChildFragmentManager().findFragmentById(R.id.fragment_promo_container);
        if (promoFragment == null)
            promoFragment = new PromotionProductsFragment();
        if (!promoFragment.isAdded())
            getChildFragmentManager().beginTransaction().add(R.id.fragment_promo_container, promoFragment).commit();

        // Runs the queued adds now, so both children are in the manager before they are tracked.
        getChildFragmentManager().executePendingTransactions();

        trackFragment(newsFragment);
        trackFragment(promoFragment);

        // The first check waits 300 ms on this thread's handler, so it runs after this callback
        // returns; until then only scrolling triggers checks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkTrackedVisibility();
            }
        }, 300);
    }

    private void trackFragment(VisibleItem item) {
        if (item == null) return;
        if (!trackedFragments.contains(item))
            trackedFragments.add(item);
    }

    /**
     * getHitRect fills the rect, but getLocalVisibleRect overwrites it with the visible part in
     * the view's own coordinates and returns false only when the view is fully clipped.
     */
    private boolean isViewVisible(View view) {
        Rect result = new Rect();
        view.getHitRect(result);
        return view.getLocalVisibleRect(result);
    }

    public void showBanners() {
        for (MobileBanner banner : banners) {
            // showAfter 1 goes to the news banner view, 2 to the promo view, others are skipped; a
            // later banner with the same value wins. Example: values 2, 7, 2 leave news empty and
            // give promo the third banner.
            switch (banner.getShowAfter()) {
                case 1:
                    newsBannerView.setMobileBanner(banner);
                    break;
                case 2:
                    promoBannerView.setMobileBanner(banner);
                    break;
            }
        }

        // A view left without a banner is hidden with GONE; nothing here makes it visible again.
        if (newsBannerView.getMobileBanner() == null)
            newsBannerView.setVisibility(View.GONE);
        if (promoBannerView.getMobileBanner() == null)
            promoBannerView.setVisibility(View.GONE);
    }
}
