/*
 * Binds the views of one opinion row to the holder's fields and clears them again. bind looks up
 * each of nine ids in the source view and casts it to the declared type of the matching field.
 * unbind sets those nine fields back to null. The quoted field names go into the error ButterKnife
 * raises when a required id is missing or a cast fails.
 */
package pl.com.ralmetra.centauros4.opinions.adapters;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class OpinionsRecyclerAdapter$OpinionViewHolder$$ViewBinder<T extends OpinionsRecyclerAdapter.OpinionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch variable for each lookup before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic'");
    target.userPic = finder.castView(view, R.id.user_pic, "field 'userPic'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
    target.commentTime = finder.castView(view, R.id.comment_time, "field 'commentTime'");
    view = finder.findRequiredView(source, R.id.comment_title, "field 'commentTitle'");
    target.commentTitle = finder.castView(view, R.id.comment_title, "field 'commentTitle'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.comment_content, "field 'commentContent'");
    view = finder.findRequiredView(source, R.id.user_opinion, "field 'userOpinion'");
    target.userOpinion = finder.castView(view, R.id.user_opinion, "field 'userOpinion'");
    view = finder.findRequiredView(source, R.id.attributes, "field 'attributes'");
    target.attributes = finder.castView(view, R.id.attributes, "field 'attributes'");
    view = finder.findRequiredView(source, R.id.plus_count, "field 'plusCount'");
    target.plusCount = finder.castView(view, R.id.plus_count, "field 'plusCount'");
    view = finder.findRequiredView(source, R.id.hand_up, "field 'handUp'");
    target.handUp = finder.castView(view, R.id.hand_up, "field 'handUp'");
  }

  /**
   * Clearing every field lets the row's views be released once the holder is unbound; any bound
   * field read after this is null.
   */
  @Override public void unbind(T target) {
    target.userPic = null;
    target.userName = null;
    target.commentTime = null;
    target.commentTitle = null;
    target.commentContent = null;
    target.userOpinion = null;
    target.attributes = null;
    target.plusCount = null;
    target.handUp = null;
  }
}
