/*
 * ButterKnife binder that finds the arrow ImageView and the name TextView of a category row by id
 * and casts them into the holder's fields; unbind nulls both.
 */
package pl.com.ralmetra.centauros4.category.adapter;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class CategoryAdapter$CategoryViewHolder$$ViewBinder<T extends CategoryAdapter.CategoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated row, quoting the field name
    // in its error.
    view = finder.findRequiredView(source, R.id.category_item_list, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.category_item_list, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.category_item_name, "field 'textView'");
    target.textView = finder.castView(view, R.id.category_item_name, "field 'textView'");
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
  }
}
