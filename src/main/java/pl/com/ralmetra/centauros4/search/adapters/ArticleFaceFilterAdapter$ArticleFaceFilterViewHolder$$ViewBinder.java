/*
 * Takes the category_item_list image and the category_item_name text from source by id and casts
 * them into the holder's fields. unbind sets both back to null. findRequiredView throws if either
 * id is missing, naming the field in its message.
 */
package pl.com.ralmetra.centauros4.search.adapters;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ArticleFaceFilterAdapter$ArticleFaceFilterViewHolder$$ViewBinder<T extends ArticleFaceFilterAdapter.ArticleFaceFilterViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_item_list, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.category_item_list, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.category_item_name, "field 'textView'");
    target.textView = finder.castView(view, R.id.category_item_name, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
  }
}
