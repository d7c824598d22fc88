/*
 * Shows one content item in detail. The Content in the intent extra supplies the id to fetch and
 * the header image URL. When the server returns the full item, the header image is loaded and a
 * ContentMainFragment is shown with the returned value. onCreate injects and binds before starting
 * the request, so the services and the image view exist when the callback runs.
 */
package pl.com.ralmetra.centauros4.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;
import pl.com.ralmetra.centauros4.content.fragments.ContentMainFragment;
import pl.com.ralmetra.centauros4.content.model.Content;

import retrofit2.Call;
import retrofit2.Response;

public class SingleContentActivity extends RalmetraBaseActivity {

    @Bind(R.id.content_image)
    ImageView imageView;

    private Content content;

    @Inject
    LoyaltyApi contentService;
    @Inject
    PromotionService productService;

    /**
     * Stores the item under the key "content", which onCreate reads back with
     * getSerializableExtra.
     */
    public static Intent createIntent(Context context, Content content) {
        Intent intent = new Intent(context, SingleContentActivity.class);
        intent.putExtra("content", content);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(this).getAppComponent().inject(this);
        ButterKnife.bind(this);

        // This is null if the activity was started without that extra, and then content.getId()
        // below throws, so start it through createIntent.
        content = (Content) getIntent().getSerializableExtra("content");

        // The callback host is getContext() cast to ResponseHost, so that cast must hold for this
        // activity.
        contentService.getContent(content.getId()).enqueue(new ApiResponseCallback<Content.ServerResponse>((ResponseHost) getContext()) {
            @Override
            public void onSuccess(Content.ServerResponse dataResponse, Response<Content.ServerResponse> response, Call<Content.ServerResponse> call) {
                // The image URL comes from the intent's Content, not from dataResponse; when there
                // is no URL the image view is left as laid out.
                if (content.getHeaderImageUrl() != null) {
                    Picasso.with(SingleContentActivity.this.getContext()).load(content.getHeaderImageUrl())
                            .fit().centerCrop()
                            .into(imageView);
                }
                showFragment(ContentMainFragment.newInstance(dataResponse.getValue()), false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content;
    }
}
