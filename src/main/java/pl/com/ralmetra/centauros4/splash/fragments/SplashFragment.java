/*
 * Splash screen that asks the injected BannerApi for the app-splash banners and shows the first
 * one, with a close button and a progress bar. The activity moves on to the menu on network
 * failure, on an empty or missing list, on a close tap, or when a 6000 ms timer fires. Tapping the
 * banner cancels that timer, opens the menu, launches the banner's action intent and finishes the
 * activity. A separate 50 ms tick advances the progress bar while the fragment stays added.
 */
package pl.com.ralmetra.centauros4.splash.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.banners.BannerView;
import pl.com.ralmetra.centauros4.banners.enums.BannerType;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.splash.SplashActivity;

import retrofit2.Call;
import retrofit2.Response;

public class SplashFragment extends Fragment {

    @Bind(R.id.splash_ralmetra_logo)
    ImageView logoImageView;
    @Bind(R.id.splash_ralmetra_close)
    ImageView closeImageView;
    @Bind(R.id.splash_banner_view)
    BannerView bannerImageView;
    @Bind(R.id.splash_banner_progress)
    ProgressBar bannerProgressBar;

    BannerApi bannerApi;

    /**
     * Starts at 50 and gains 50 per 50 ms tick, so against the 6000 max the bar reaches full after
     * 119 ticks (50 + 119 × 50 = 6000), at about 5950 ms, just before the 6000 ms close. It is not
     * reset if showBanner runs again.
     */
    int progress = 50;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bannerApi must be set here, before onViewCreated calls loadBanner.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        // Fills the @Bind fields through SplashFragment$$ViewBinder; showBanner relies on them
        // being bound.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadBanner();
    }

    private void loadBanner() {

        // The host activity must be a ResponseHost; SplashActivity is one.
        bannerApi.getMobileBanners(BannerType.AppSplash.getPageId()).enqueue(new ApiResponseCallback<MobileBanner.ListServerResponse>((ResponseHost) getActivity()) {

            // With no banner to show, goes straight to the menu; a failure such as a detached
            // fragment with no activity is logged.
            @Override
            public void onFailure(Call<MobileBanner.ListServerResponse> call, Throwable t) {
                try {
                    ((SplashActivity) getActivity()).openMenu(new Bundle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(MobileBanner.ListServerResponse body, Response<MobileBanner.ListServerResponse> httpResponse, Call<MobileBanner.ListServerResponse> call) {
                // A null activity means the fragment is detached, so the response is ignored.
                if (getActivity() != null) {
                    // Only the first banner is shown, so an empty list is treated like a missing
                    // one.
                    if (body != null && body.getValue() != null && !body.getValue().isEmpty()) {
                        // Reads the list through httpResponse.body(), while the check above tested
                        // body.
                        showBanner(httpResponse.body().getValue().get(0));
                    } else {
                        ((SplashActivity) getActivity()).openMenu(new Bundle());
                    }
                }
            }
        });
    }

    /**
     * Reached through the debouncing listener set up by the view binder.
     */
    @OnClick(R.id.splash_ralmetra_close)
    void onClickClose() {
        ((SplashActivity) getActivity()).openMenu(new Bundle());
    }

    public void showBanner(MobileBanner banner) {
        // Holds closeCallback so the banner click can cancel it. It is bound to the looper of the
        // thread calling showBanner.
        final Handler handler = new Handler();

        bannerImageView.setVisibility(View.VISIBLE);

        bannerImageView.setMobileBanner(banner);
        closeImageView.setVisibility(View.VISIBLE);

        final Runnable closeCallback = new Runnable() {
            @Override
            public void run() {

                // The timer can fire after the fragment is detached; the null check keeps it from
                // opening the menu then.
                if (getActivity() != null) {
                    ((SplashActivity) getActivity()).openMenu(new Bundle());
                }
            }
        };

        bannerImageView.setOnBannerClickListener(new BannerView.OnBannerClickListener() {
            @Override
            public void onBannerClick(MobileBanner banner, Intent actionIntent) {
                // Cancels the automatic close so openMenu does not run a second time when the
                // timer fires.
                handler.removeCallbacks(closeCallback);

                ((SplashActivity) getActivity()).openMenu(new Bundle());
                // Starts the banner's action on top of MenuActivity; openMenu has already finished
                // the activity, and the finish call below repeats it.
                startActivity(actionIntent);
                getActivity().finish();
            }
        });

        bannerProgressBar.setMax(6000);
        // Uses a different Handler from closeCallback, so the banner click does not stop these
        // ticks; they stop only when isAdded turns false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                progress = progress + 50;
                bannerProgressBar.setProgress(progress);

                // Reposts itself every 50 ms for as long as the fragment is added.
                if(isAdded()) {
                    new Handler().postDelayed(this, 50);
                }
            }
        }, 50);

        // Matches the 6000 max of the progress bar.
        handler.postDelayed(closeCallback, 6000);
    }
}
