package pl.com.ralmetra.centauros4.news.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.banners.enums.BannerType;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.api.NewsApi;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;
import pl.com.ralmetra.centauros4.news.adapters.NewsPagerAdapter;
import pl.com.ralmetra.centauros4.news.model.NewsListHeaders;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hosts the three-tab news pager. Month headers are fetched once and reused when the view is
 * rebuilt.
 */
public class NewsFragment extends FabMenuFragment {

    @Bind(R.id.news_pager)
    ViewPager viewPager;
    TabLayout tabLayout;
    NewsApi newsService;
    BannerApi bannerLoader;
    DeliveryHelper preferences;
    ExpiringCache userSession;

    int[] months;

    private NewsPagerAdapter pagerAdapter;
    private AsyncTask<Void, Void, int[]> loadTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_news_pager, container, false);
        ButterKnife.bind(this, root);
        // Runs on every view creation, so the injected fields can be replaced each time.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        // months outlives the view, so the headers request is sent only while it is still null.
        if (months == null){
            loadHeaders();
        }else {
            setupPager();
        }
        // The TabLayout is created once and kept across view rebuilds.
        if (tabLayout == null) tabLayout = new TabLayout(getContext());
        host.addTopHelpView(tabLayout);
        loadBanners(bannerLoader, BannerType.AppNowosc);
        return root;
    }

    private void loadHeaders(){
        newsService.getNewsListHeaders().enqueue(new ApiResponseCallback<NewsListHeaders.ServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(NewsListHeaders.ServerResponse result, Response<NewsListHeaders.ServerResponse> response, Call<NewsListHeaders.ServerResponse> call) {
                // The order must match NewsPagerAdapter positions: 0 previous, 1 current, 2 soon.
                months = new int[3];
                months[0] = result.getValue().getPreviousMonth();
                months[1] = result.getValue().getCurrentMonth();
                months[2] = result.getValue().getSoonMonth();
                // Once the screen is left the pager is built when a view is made again.
                if (isAdded()) setupPager();
            }
        });
    }

    @Override
    public void onPause() {
        if (loadTask != null) loadTask.cancel(true);
        super.onPause();
    }

    private void setupPager(){
        // The first setup opens on position 1, the current month. Later calls reuse the adapter
        // and its cached fragments on the new ViewPager.
        if (pagerAdapter == null){
            pagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), getActivity(), months);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(1);
        }else {
            viewPager.setAdapter(pagerAdapter);
        }
        // Re-links the tabs so their titles come from the adapter's month names.
        tabLayout.setupWithViewPager(viewPager);
    }
}
