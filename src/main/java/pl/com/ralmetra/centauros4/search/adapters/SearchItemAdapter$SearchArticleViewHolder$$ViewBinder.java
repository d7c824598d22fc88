/*
 * Takes the name, description and image views from source by id, casts each to its field type and
 * stores it on the holder. unbind clears all three to null. findRequiredView throws if any id is
 * absent, naming the field in its message, so the row layout must contain all three.
 */
package pl.com.ralmetra.centauros4.search.adapters;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class SearchItemAdapter$SearchArticleViewHolder$$ViewBinder<T extends SearchItemAdapter.SearchArticleViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_item_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.search_item_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.search_item_description, "field 'detailsTextView'");
    target.detailsTextView = finder.castView(view, R.id.search_item_description, "field 'detailsTextView'");
    view = finder.findRequiredView(source, R.id.search_item_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.search_item_image, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.detailsTextView = null;
    target.imageView = null;
  }
}
