/*
 * Connects RichContentFragment's two view fields to the rich_content and description views by id,
 * requires both and casts each to its field's type; unbind sets both back to null.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

// Generated code from Butter Knife. Do not modify!
public class RichContentFragment$$ViewBinder<T extends RichContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rich_content, "field 'richContent'");
    target.richContent = finder.castView(view, R.id.rich_content, "field 'richContent'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
  }

  @Override public void unbind(T target) {
    target.richContent = null;
    target.description = null;
  }
}
