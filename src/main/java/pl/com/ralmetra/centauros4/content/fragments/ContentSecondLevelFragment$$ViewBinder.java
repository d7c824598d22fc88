/*
 * Binds the title and description TextViews, the content ImageView and the loading ProgressBar of
 * ContentSecondLevelFragment by id, casting each view to its field's type. unbind sets all four
 * back to null, so the fragment keeps no view after unbinding.
 */
package pl.com.ralmetra.centauros4.content.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ContentSecondLevelFragment$$ViewBinder<T extends ContentSecondLevelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_title, "field 'title'");
    target.title = view == null ? null : finder.castView(view, R.id.content_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content_description, "field 'description'");
    target.description = view == null ? null : finder.castView(view, R.id.content_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.content_image, "field 'contentImage'");
    target.contentImage = view == null ? null : finder.castView(view, R.id.content_image, "field 'contentImage'");
    // load_content is the progress bar that the fragment hides once its content request completes.
    view = finder.findRequiredView(source, R.id.load_content, "field 'loadContent'");
    target.loadContent = view == null ? null : finder.castView(view, R.id.load_content, "field 'loadContent'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.description = null;
    target.contentImage = null;
    target.loadContent = null;
  }
}
