/*
 * Comment card that inflates the comment_component layout into itself, binds its views, and
 * exposes setters that push the author's picture, name, time, title, content and rating into those
 * views. The avatar is loaded asynchronously by Picasso with a placeholder shown meanwhile. The
 * only constructor takes attributes, so the view is built from XML layouts.
 */
package pl.com.ralmetra.centauros4.basic.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros4.R;

public class CommentView extends LinearLayout{

    @Bind(R.id.user_pic)
    CircleImageView userPic;

    @Bind(R.id.user_name)
    TextView userName;

    @Bind(R.id.comment_time)
    TextView commentTime;

    @Bind(R.id.comment_title)
    TextView commentTitle;

    @Bind(R.id.comment_content)
    TextView commentContent;

    @Bind(R.id.user_opinion)
    RatingBar userOpinion;
    /**
     * Kept for Picasso, which needs a context to load the avatar.
     */
    private Context context;

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.comment_component, this);
        ButterKnife.bind(this);
    }

    public void setUserPic(String url) {
        Picasso.with(context).load(url).placeholder(R.drawable.ic_user_placeholder).into(userPic);
    }

    public void setUserName(String userNameStr) {
        userName.setText(userNameStr);
    }

    public void setCommentTime(String commentTimeStr) {
        commentTime.setText(commentTimeStr);
    }

    public void setCommentContent(String commentContentStr) {
        // Parsed twice: the first pass turns escaped text into markup and the second renders it,
        // e.g. &lt;b&gt;hi&lt;/b&gt; becomes bold "hi".
        commentContent.setText(Html.fromHtml(Html.fromHtml(commentContentStr).toString()));
    }

    public void setCommentTitle(String commentTitleStr) {
        commentTitle.setText(commentTitleStr);
    }

    public void setUserOpinion(double opinion) {
        // RatingBar takes a float, so the double rating is narrowed, e.g. 4.5 stays 4.5f.
        userOpinion.setRating((float) opinion);
    }
}
