/*
 * Binds CrmOwnBabyFragment's views after its layout is inflated. Each view is looked up by id as a
 * required view. Three of them are stored in the fragment's package-visible fields, and the count
 * and next views get listeners that call back into the fragment. unbind clears the same three
 * fields but leaves the listeners on the views.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class CrmOwnBabyFragment$$ViewBinder<T extends CrmOwnBabyFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A single lookup of the count view serves the field and both listeners. The description
    // string is what the error names if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.count, "field 'childrenCountEditText', method 'onClickCount', and method 'onLongClickCount'");
    target.childrenCountEditText = finder.castView(view, R.id.count, "field 'childrenCountEditText'");
    // DebouncingOnClickListener drops repeated clicks arriving in the same frame, so a quick
    // double tap opens only one count dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickCount();
      }
    });
    // The fragment's boolean is returned as is. A true result consumes the long press, so no click
    // follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        return target.onLongClickCount();
      }
    });
    view = finder.findRequiredView(source, R.id.children_linear_layout, "field 'childrenLinearLayout'");
    target.childrenLinearLayout = finder.castView(view, R.id.children_linear_layout, "field 'childrenLinearLayout'");
    view = finder.findRequiredView(source, R.id.children_from_api_linear_layout, "field 'childrenFromApiLinearLayout'");
    target.childrenFromApiLinearLayout = finder.castView(view, R.id.children_from_api_linear_layout, "field 'childrenFromApiLinearLayout'");
    view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.childrenCountEditText = null;
    target.childrenLinearLayout = null;
    target.childrenFromApiLinearLayout = null;
  }
}
