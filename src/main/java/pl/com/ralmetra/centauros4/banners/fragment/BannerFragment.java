/*
 * Hosts a single BannerView for one MobileBanner inside a pager page. newInstance puts the banner
 * into the arguments Bundle, onCreate reads it back, and onCreateView builds the view from it.
 * onViewCreated then registers the fragment as the click listener, so BannerView's Intents are
 * started from the host activity.
 */
package pl.com.ralmetra.centauros4.banners.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.com.ralmetra.centauros4.banners.BannerView;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;

public class BannerFragment extends Fragment implements BannerView.OnBannerClickListener {

    private BannerView bannerView;

    public static BannerFragment newInstance(MobileBanner banner) {
        Bundle args = new Bundle();
        // Kept in the arguments rather than a field, because the framework restores arguments when
        // it recreates the fragment.
        args.putSerializable("mobileBanner", banner);
        BannerFragment fragment = new BannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    MobileBanner banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.banner = (MobileBanner) getArguments().getSerializable("mobileBanner");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bannerView = new BannerView(getActivity());
        bannerView.setMobileBanner(banner);
        return bannerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned bannerView, so the field is already set.
        bannerView.setOnBannerClickListener(this);
    }

    @Override
    public void onBannerClick(MobileBanner mobileBanner, Intent intent) {
        // The Intent arrives with a component or data already set by BannerView.
        getActivity().startActivity(intent);
    }
}
