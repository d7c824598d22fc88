/*
 * Shows a product's rating summary and previews of its first opinions, each opening the full
 * opinion list. newInstance puts the Product in the arguments, and onCreate reads it and injects
 * sessionManager and opinionService. onCreateView hides the three CommentView slots, fills the
 * rating views and enqueues the opinion request. onViewCreated collects the slots into
 * commentViews. The success callback fills one slot per returned opinion and makes a tap open
 * OpinionsActivity at that index.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.OpinionApi;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.views.CommentView;
import pl.com.ralmetra.centauros4.opinions.OpinionsActivity;
import pl.com.ralmetra.centauros4.product.model.Opinion;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

public class CommentFragment extends FabMenuFragment {

    UserSession sessionManager;

    OpinionApi opinionService;

    @Bind(R.id.first_comment)
    CommentView firstComment;

    @Bind(R.id.second_comment)
    CommentView secondComment;

    @Bind(R.id.third_comment)
    CommentView thirdComment;

    @Bind(R.id.overall_opinion)
    RatingBar overallOpinion;

    @Bind(R.id.overall_opinion_count)
    TextView overallOpinionCount;

    /**
     * Slots in display order, so opinion i from the response goes to commentViews.get(i);
     * onViewCreated refills it and the request callback reads it.
     */
    ArrayList<CommentView> commentViews;

    private View rootView;

    private Product product;

    public static CommentFragment newInstance(Product product) {
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product = (Product) getArguments().getSerializable("product");
        // Created once per fragment with room for the three slots; onViewCreated refills it for
        // each new view.
        commentViews = new ArrayList<>(3);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_comment, container, false);
        ButterKnife.bind(this, rootView);
        // Slots stay hidden until bindOpinion fills one, so a product with a single opinion shows
        // only firstComment.
        firstComment.setVisibility(View.GONE);
        secondComment.setVisibility(View.GONE);
        thirdComment.setVisibility(View.GONE);
        // Fills the rating views and then starts loadOpinions, so the request is sent while the
        // view is still being created.
        showRatingSummary();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing first means a recreated view replaces the old CommentViews rather than
        // appending after them.
        commentViews.clear();
        commentViews.addAll(Arrays.asList(firstComment, secondComment, thirdComment));
    }

    private void showRatingSummary() {
        // The average is cast to float because setRating takes a float.
        overallOpinion.setRating((float) product.getAverageRating());
        // The count is inserted into the opinion_count resource string through String.format.
        overallOpinionCount.setText(String.format(getString(R.string.opinion_count), product.getOpinionCount()));
        loadOpinions();
    }

    private void loadOpinions() {
        // Fetch only the first three opinions, one per comment view
        opinionService.getOpinions(product.getId(), sessionManager.getUserId(), 0, 3, false, false)
                .enqueue(new ApiResponseCallback<Opinion.ListServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(Opinion.ListServerResponse value, Response<Opinion.ListServerResponse> response, Call<Opinion.ListServerResponse> call) {
                        // The root becomes visible once the response arrives, even when the list
                        // is empty.
                        rootView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < value.getValue().size(); i++) {
                            // Index i picks both the opinion and its slot; for i = 1 the second
                            // opinion fills secondComment.
                            bindOpinion(value.getValue().get(i), commentViews.get(i));
                            // Copied to a final local so that each listener captures its own
                            // iteration's value.
                            final int index = i;
                            commentViews.get(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(CommentFragment.this.getContext(), OpinionsActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("product", product);
                                    // scrollTo carries the tapped slot's index, e.g. 2 for
                                    // thirdComment, alongside the product.
                                    bundle.putInt("scrollTo", index);
                                    intent.putExtras(bundle);
                                    CommentFragment.this.startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void showWarnings(Opinion.ListServerResponse data, List<String> warnings) {

                    }
                });
    }

    @OnClick(R.id.show_more_opinions)
    public void moreOpinions() {
        // Same extras as a slot tap but without scrollTo.
        Intent intent = new Intent(getContext(), OpinionsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Copies one opinion's display fields into a slot and only then makes it visible, undoing the
     * GONE set in onCreateView.
     */
    private void bindOpinion(Opinion opinion, CommentView commentView) {
        commentView.setCommentTitle(opinion.getTitle());
        commentView.setCommentContent(opinion.getShortContent());
        commentView.setCommentTime(opinion.getStringDate());
        commentView.setUserName(opinion.getFullName());
        commentView.setUserPic(opinion.getAuthorAvatarUrl());
        commentView.setUserOpinion(opinion.getRating());
        commentView.setVisibility(View.VISIBLE);
    }
}
