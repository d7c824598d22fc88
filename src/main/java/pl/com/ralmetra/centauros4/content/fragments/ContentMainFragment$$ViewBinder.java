/*
 * Binds ContentMainFragment's description WebView, title TextView and container LinearLayout by id
 * from the fragment view, casting each to its field's type. unbind sets all three back to null, so
 * the fragment drops its view references.
 */
package pl.com.ralmetra.centauros4.content.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ContentMainFragment$$ViewBinder<T extends ContentMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view id missing from the layout makes findRequiredView fail here, rather than leaving a
    // field null to fail later.
    view = finder.findRequiredView(source, R.id.content_description, "field 'contentDescription'");
    target.contentDescription = view == null ? null : finder.castView(view, R.id.content_description, "field 'contentDescription'");
    view = finder.findRequiredView(source, R.id.content_title, "field 'title'");
    target.title = view == null ? null : finder.castView(view, R.id.content_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    target.contentContainer = view == null ? null : finder.castView(view, R.id.content_container, "field 'contentContainer'");
  }

  @Override public void unbind(T target) {
    target.contentDescription = null;
    target.title = null;
    target.contentContainer = null;
  }
}
