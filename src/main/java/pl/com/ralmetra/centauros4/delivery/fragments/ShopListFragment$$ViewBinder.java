/*
 * Binds recyclerView and editText of a ShopListFragment, and wires the filter field so that every
 * text change calls onChangeFilter. unbind clears both fields.
 */
package pl.com.ralmetra.centauros4.delivery.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ShopListFragment$$ViewBinder<T extends pl.com.ralmetra.centauros4.delivery.fragments.ShopListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shops_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.shops_list, "field 'recyclerView'");
    // The quoted text names both the field and the method, for the error raised when shops_filter
    // is missing.
    view = finder.findRequiredView(source, R.id.shops_filter, "field 'editText' and method 'onChangeFilter'");
    target.editText = finder.castView(view, R.id.shops_filter, "field 'editText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called on each edit with the whole current text, not just the changed part.
        target.onChangeFilter(s);
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.editText = null;
  }
}
