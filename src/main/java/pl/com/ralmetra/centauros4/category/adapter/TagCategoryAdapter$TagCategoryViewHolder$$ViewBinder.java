/*
 * ButterKnife binder for a tag row: it finds the icon ImageView and the name TextView by id, casts
 * them into the holder's fields and clears them again in unbind.
 */
package pl.com.ralmetra.centauros4.category.adapter;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class TagCategoryAdapter$TagCategoryViewHolder$$ViewBinder<T extends TagCategoryAdapter.TagCategoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_category_tag_image, "field 'iconImageView'");
    // castView throws when the view found under the id is not of the field's type, naming the
    // field in the message.
    target.iconImageView = finder.castView(view, R.id.adapter_category_tag_image, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.adapter_category_tag_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.adapter_category_tag_name, "field 'nameTextView'");
  }

  @Override
  public void unbind(T target) {
    target.iconImageView = null;
    target.nameTextView = null;
  }
}
