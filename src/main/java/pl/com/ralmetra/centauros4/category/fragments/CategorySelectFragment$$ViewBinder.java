/*
 * ButterKnife binder for CategorySelectFragment. It resolves the two RecyclerViews, the three
 * header TextViews and the progress bar by id, and wires all three TextViews to
 * onClickParentSelectAll through debouncing listeners. unbind clears the fields but leaves the
 * click listeners on the views.
 */
package pl.com.ralmetra.centauros4.category.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class CategorySelectFragment$$ViewBinder<T extends CategorySelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_select_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.category_select_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.category_select_tags, "field 'tagRecyclerView'");
    target.tagRecyclerView = finder.castView(view, R.id.category_select_tags, "field 'tagRecyclerView'");
    view = finder.findRequiredView(source, R.id.category_select_all_products, "field 'allProductTextView' and method 'onClickParentSelectAll'");
    target.allProductTextView = finder.castView(view, R.id.category_select_all_products, "field 'allProductTextView'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until its re-enable
    // post runs on the main thread, so a fast double tap triggers one selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickParentSelectAll();
      }
    });
    // The same handler is attached to each header label, so every one of them selects the parent
    // category; updateHeader decides which labels are visible.
    view = finder.findRequiredView(source, R.id.category_select_parent, "field 'parentCategoryNameTextView' and method 'onClickParentSelectAll'");
    target.parentCategoryNameTextView = finder.castView(view, R.id.category_select_parent, "field 'parentCategoryNameTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickParentSelectAll();
      }
    });
    view = finder.findRequiredView(source, R.id.category_select_show_product, "field 'parentSelectAllNameTextView' and method 'onClickParentSelectAll'");
    target.parentSelectAllNameTextView = finder.castView(view, R.id.category_select_show_product, "field 'parentSelectAllNameTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickParentSelectAll();
      }
    });
    // The progress bar has no click binding; the fragment's loading code only shows and hides it.
    view = finder.findRequiredView(source, R.id.category_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.category_progress, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tagRecyclerView = null;
    target.allProductTextView = null;
    target.parentCategoryNameTextView = null;
    target.parentSelectAllNameTextView = null;
    target.progressBar = null;
  }
}
