/*
 * Looks up the inbox pager and the join layout by id in the given source, casts each to its field
 * type and stores it on the InboxParentFragment target. Binding throws if either view is missing,
 * and unbind sets both fields back to null.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class InboxParentFragment$$ViewBinder<T extends pl.com.ralmetra.centauros4.CRM.fragments.InboxParentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inbox_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.inbox_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.profile_join_rossman, "field 'joinRossne'");
    target.joinRossne = finder.castView(view, R.id.profile_join_rossman, "field 'joinRossne'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.joinRossne = null;
  }
}
