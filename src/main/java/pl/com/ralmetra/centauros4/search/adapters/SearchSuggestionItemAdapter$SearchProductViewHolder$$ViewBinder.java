/*
 * Takes the image, name and one-line price views from source by id, casts each to the holder's
 * field type and stores it. unbind sets all three fields back to null. findRequiredView throws
 * when an id is absent from source, naming the intended field in its message.
 */
package pl.com.ralmetra.centauros4.search.adapters;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class SearchSuggestionItemAdapter$SearchProductViewHolder$$ViewBinder<T extends SearchSuggestionItemAdapter.SearchProductViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vh_search_product_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.vh_search_product_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.vh_search_product_name, "field 'textView'");
    target.textView = finder.castView(view, R.id.vh_search_product_name, "field 'textView'");
    view = finder.findRequiredView(source, R.id.vh_search_product_price, "field 'priceComponentOneLine'");
    target.priceComponentOneLine = finder.castView(view, R.id.vh_search_product_price, "field 'priceComponentOneLine'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
    target.priceComponentOneLine = null;
  }
}
