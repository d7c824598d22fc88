/*
 * Shows one MobileBanner as a clickable image and turns a click into an Intent for the banner's
 * target. setMobileBanner loads the background photo with Picasso and keeps the banner. onClick
 * maps the banner's targetPageId to a BannerType and builds either an explicit Intent to an in-app
 * screen or an ACTION_VIEW Intent for a web address. The Intent is not started here but handed to
 * the OnBannerClickListener, so a banner must be set before any click, and a listener must be set
 * for a click to have effect.
 */
package pl.com.ralmetra.centauros4.banners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import pl.com.ralmetra.centauros4.banners.enums.BannerType;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.menu.MenuActivity;
import pl.com.ralmetra.centauros4.news.NewsActivity;
import pl.com.ralmetra.centauros4.promotion.PromotionActivity;

public class BannerView extends ImageView implements View.OnClickListener {

    /**
     * Receives the banner and a ready Intent; the implementer decides how to start it.
     */
    public interface OnBannerClickListener{
        void onBannerClick(MobileBanner mobileBanner, Intent intent);
    }

    MobileBanner banner;
    OnBannerClickListener clickListener;

    public BannerView(Context context) {
        super(context);
        init();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs from both constructors; adjustViewBounds lets the view's bounds follow the loaded
     * image's aspect ratio, and the view listens to its own clicks.
     */
    public void init(){
        setAdjustViewBounds(true);
        setOnClickListener(this);
        if (banner != null) {
            Picasso.with(getContext())
                    .load(banner.getBackgroundPhotoUrl())
                    .into(this);
        }
    }

    public MobileBanner getMobileBanner() {
        return banner;
    }

    /**
     * The Picasso load starts before the field is assigned; the URL has already had a leading "//"
     * turned into "http:".
     */
    public void setMobileBanner(MobileBanner mobileBanner) {
        String url = mobileBanner.getBackgroundPhotoUrl();
        Picasso.with(getContext()).load(url).into(this);
        banner = mobileBanner;

    }

    public void setOnBannerClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        Log.e("BannerView", banner.toString());
        // Matches on pageId, not id: targetPageId 2 gives AppPromo, while 4 matches no constant,
        // gives null and the click is ignored.
        BannerType bannerType = BannerType.valueOf(banner.getTargetPageId());

        // Types that only break leave this Intent empty: the banner has no target and the click
        // does nothing.
        Intent intent = new Intent();
        if (bannerType != null) {
            switch (bannerType) {

                case AppSplash:
                    break;
                case AppMenu:
                    intent.setClass(getContext(), MenuActivity.class);
                    break;
                case AppNowosc:
                    intent.setClass(getContext(), NewsActivity.class);
                    break;
                case AppPromo:
                    intent.setClass(getContext(), PromotionActivity.class);
                    intent.putExtra("productId", banner.getProductId());
                    break;
                case AppUrl:
                case AppUrl2:
                    // Replaces the empty Intent, so the link opens in whichever app handles the
                    // backgroundTargetUrl URI.
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(banner.getBackgroundTargetUrl()));
                    break;
                case AppSklep:
                    break;
                case AppRossne:
                    break;
                case AppCrm:
                    break;
            }
            // Only an Intent with a component or data counts as having a target.
            if (clickListener != null && (intent.getComponent() != null || intent.getData() != null)) {
                clickListener.onBannerClick(banner, intent);
            }
        }

    }
}
