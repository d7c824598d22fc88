/*
 * Loads one content item by the id of the Content in its arguments, then shows its title, HTML
 * description and header image. If the item has a slider module, the products of the first one
 * appear in a nested ContentProductListFragment placed in the similar_products container. The
 * request starts in onViewCreated, after the views are bound, and the progress bar is hidden when
 * it completes.
 */
package pl.com.ralmetra.centauros4.content.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.content.enums.ContentModuleTypeId;
import pl.com.ralmetra.centauros4.content.model.Content;
import pl.com.ralmetra.centauros4.content.model.ContentModule;

import retrofit2.Call;
import retrofit2.Response;

public class ContentSecondLevelFragment extends Fragment {

    @Bind(R.id.content_title)
    TextView title;

    @Bind(R.id.content_description)
    TextView description;

    @Bind(R.id.content_image)
    ImageView contentImage;

    @Bind(R.id.load_content)
    ProgressBar loadContent;

    private Content content;

    private BasicView host;

    @Inject
    LoyaltyApi contentService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getContext()).getAppComponent().inject(this);

        // The hosting activity is cast to BasicView here, so any activity hosting this fragment
        // must implement it.
        host = ((BasicView)getActivity());

        // This class has no newInstance. Callers must set arguments holding a Content under the
        // key "content", or content stays null and getId() in onViewCreated throws.
        if (getArguments() != null) {
            content = (Content)getArguments().getSerializable("content");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_second_level, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The context is cast to ResponseHost for the callback, which is a second requirement on
        // the hosting activity.
        contentService.getContent(content.getId()).enqueue(new ApiResponseCallback<Content.ServerResponse>(((ResponseHost)getContext())) {
            @Override
            public void onSuccess(Content.ServerResponse dataResponse, Response<Content.ServerResponse> response, Call<Content.ServerResponse> call) {
                Content content = dataResponse.getValue();

                showContent(dataResponse.getValue());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadContent.setVisibility(View.GONE);
            }
        });
    }

    private void showContent(Content content) {
        title.setText(content.getTitle());
        String shortDescription = content.getShortDescription();
        // A null description becomes an empty string; otherwise the HTML is converted to styled
        // text for the TextView.
        description.setText(shortDescription != null ? Html.fromHtml(shortDescription) : "");
        // Picasso loads the header image asynchronously into contentImage.
        Picasso.with(getContext())
                .load(content.getHeaderImageUrl())
                .into(contentImage);

        // The first slider module's products are shown below the content
        for(ContentModule contentModule : content.getModules()) {
            // Module type ids are compared with the enum's numeric id, so a slider module has type
            // id 2.
            if (contentModule.getTypeId() == ContentModuleTypeId.SLIDER.getId()) {
                getChildFragmentManager()
                        .beginTransaction()

                        .add(R.id.similar_products,
                                ContentProductListFragment.newInstance(contentModule.getData().getProducts(), null))
                        .commit();
                // Without the break, every slider module would add another product list to the
                // same container.
                break;
            }
        }
    }
}
