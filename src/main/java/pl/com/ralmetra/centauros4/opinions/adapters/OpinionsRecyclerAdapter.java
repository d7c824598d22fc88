/*
 * Shows a growing list of product opinions, one full_opinion_view row each. The fragment feeds in
 * pages through addOpinions, which appends them and refreshes the list. Each row fills its views
 * from one Opinion. A tap on the thumbs-up icon goes back to the same fragment, which sends the
 * vote and updates that row's count on success.
 */
package pl.com.ralmetra.centauros4.opinions.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.opinions.fragments.OpinionsFragment;
import pl.com.ralmetra.centauros4.product.model.Opinion;

public class OpinionsRecyclerAdapter extends RecyclerView.Adapter<OpinionsRecyclerAdapter.OpinionViewHolder> {

    /**
     * Taken from the fragment when the adapter is built and used for Picasso image loads.
     */
    private Context context;
    private List<Opinion> opinions;
    private OpinionsFragment fragment;

    public OpinionsRecyclerAdapter(OpinionsFragment fragment) {
        context = fragment.getContext();
        // Starts empty so getItemCount returns 0 before the first page arrives.
        opinions = new ArrayList<>(0);
        this.fragment = fragment;
    }

    public void addOpinions(List<Opinion> newOpinions) {
        if (opinions == null) {
            opinions = newOpinions;
        } else {
            opinions.addAll(newOpinions);
        }
        // Refreshes every row rather than only the appended range.
        notifyDataSetChanged();
    }

    @Override
    public OpinionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OpinionViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.full_opinion_view, parent, false));
    }

    public void onBindViewHolder(OpinionViewHolder viewHolder, int position) {
        viewHolder.bind(opinions.get(position));
    }

    @Override
    public int getItemCount() {
            return opinions.size();
    }


    /**
     * Inner rather than static, so bind can reach the adapter's context and fragment.
     */
    class OpinionViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.user_pic) CircleImageView userPic;
        @Bind(R.id.user_name) TextView userName;
        @Bind(R.id.comment_time) TextView commentTime;
        @Bind(R.id.comment_title) TextView commentTitle;
        @Bind(R.id.comment_content) TextView commentContent;
        @Bind(R.id.user_opinion) RatingBar userOpinion;
        @Bind(R.id.attributes) TextView attributes;
        @Bind(R.id.plus_count) TextView plusCount;
        @Bind(R.id.hand_up) ImageView handUp;


        public OpinionViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

        /**
         * Runs on every bind, including recycled holders, so every view and the click listener are
         * overwritten with this opinion's data.
         */
        void bind(final Opinion opinion){
            // Scales the avatar to fill the circular view and shows the placeholder until the
            // image arrives.
            Picasso.with(context)
                    .load(opinion.getAuthorAvatarUrl())
                    .fit()
                    .centerCrop().placeholder(R.drawable.ic_user_placeholder)
                    .into(userPic);
            userName.setText(opinion.getFullName());
            commentTime.setText(opinion.getStringDate());
            commentTitle.setText(opinion.getTitle());
            // Content is rendered as HTML markup rather than shown as raw text.
            commentContent.setText(Html.fromHtml(opinion.getContent()));
            // The rating must be non-null, since it is unboxed to a float for the bar.
            userOpinion.setRating((float) opinion.getRating().doubleValue());
            attributes.setText(opinion.getAttributes().trim());
            plusCount.setText(String.valueOf(opinion.getHandsUp()));

            // A new listener per bind captures this opinion and this row's plusCount, so a tap
            // after recycling votes for the opinion now shown.
            handUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.incrementHandsUp(opinion.getOpinionId(), plusCount,opinion.getHandsUp());
                }
            });

        }

    }
}
