/*
 * Connects ProfileActivity2's pager, tab layout and avatar image to their views by ID, after the
 * base activity's bindings are in place, and clears them again on unbind. ButterKnife uses the
 * quoted field names in the error it raises when a required view is missing or has the wrong type.
 */
package pl.com.ralmetra.centauros4.profile;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity$$ViewBinder;

public class ProfileActivity2$$ViewBinder<T extends ProfileActivity2> extends RalmetraBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.profile_view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.profile_view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.profile_tab_layout, "field 'tablayout'");
    target.tablayout = (TabLayout) finder.castView(view, R.id.profile_tab_layout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.user_pic, "field 'userPic'");
    target.userPic = (CircleImageView) finder.castView(view, R.id.user_pic, "field 'userPic'");
  }

  @Override
  public void unbind(T target) {
    // The base bindings are released first; then this class's three view fields are nulled so the
    // activity no longer holds the views.
    super.unbind(target);

    target.viewPager = null;
    target.tablayout = null;
    target.userPic = null;
  }
}
