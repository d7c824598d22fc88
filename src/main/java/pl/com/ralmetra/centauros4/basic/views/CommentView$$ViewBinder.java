/*
 * ButterKnife binder for CommentView: bind finds six required views by id in source, casts each to
 * its field's declared type (a circular image, four text views and a rating bar) and stores it in
 * the matching field, while unbind sets those fields back to null. A missing id or a view of the
 * wrong type makes the lookup or cast fail, naming the field in the message.
 */
package pl.com.ralmetra.centauros4.basic.views;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros4.R;

public class CommentView$$ViewBinder<T extends CommentView> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder is not captured in any listener here, which is why only target needs to be final.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic'");
    target.userPic = finder.<CircleImageView>castView(view, R.id.user_pic, "field 'userPic'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.<TextView>castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
    target.commentTime = finder.<TextView>castView(view, R.id.comment_time, "field 'commentTime'");
    view = finder.findRequiredView(source, R.id.comment_title, "field 'commentTitle'");
    target.commentTitle = finder.<TextView>castView(view, R.id.comment_title, "field 'commentTitle'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'commentContent'");
    target.commentContent = finder.<TextView>castView(view, R.id.comment_content, "field 'commentContent'");
    view = finder.findRequiredView(source, R.id.user_opinion, "field 'userOpinion'");
    target.userOpinion = finder.<RatingBar>castView(view, R.id.user_opinion, "field 'userOpinion'");
  }

  /**
   * Clearing the fields drops references to the inflated views so they can be collected.
   */
  @Override public void unbind(T target) {
    target.userPic = null;
    target.userName = null;
    target.commentTime = null;
    target.commentTitle = null;
    target.commentContent = null;
    target.userOpinion = null;
  }
}
