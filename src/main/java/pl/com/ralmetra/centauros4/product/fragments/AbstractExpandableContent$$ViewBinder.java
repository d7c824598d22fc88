/*
 * Wires the views of an AbstractExpandableContent to its fields and clicks through ButterKnife.
 * bind looks up each required id in the source and casts it into the matching field. It also makes
 * taps on the expand button and on the expandable layout both call changeToogleImageView, and
 * unbind clears the fields.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.silencedut.expandablelayout.ExpandableLayout;

import pl.com.ralmetra.centauros4.R;

public class AbstractExpandableContent$$ViewBinder<T extends AbstractExpandableContent> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title_text, "field 'title'"), R.id.title_text, "field 'title'");
        // One lookup serves both the expand field and its click listener.
        View view = (View) finder.findRequiredView(source, R.id.expand_button, "field 'expand' and method 'changeToogleImageView'");
        target.expand = finder.castView(view, R.id.expand_button, "field 'expand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeToogleImageView();
            }
        });
        target.contentText = finder.castView((View) finder.findRequiredView(source, R.id.content_text, "field 'contentText'"), R.id.content_text, "field 'contentText'");
        // view is reused for the second clickable, and both listeners are debounced so rapid
        // repeated taps are dropped.
        view = (View) finder.findRequiredView(source, R.id.expandable_layout, "field 'expandableLayout' and method 'changeToogleImageView'");
        target.expandableLayout = finder.castView(view, R.id.expandable_layout, "field 'expandableLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeToogleImageView();
            }
        });
        target.contentTableLayout = finder.castView((View) finder.findRequiredView(source, R.id.content_table_layout, "field 'contentTableLayout'"), R.id.content_table_layout, "field 'contentTableLayout'");
    }

    /**
     * Only the field references are cleared; the listeners attached in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.expand = null;
        target.contentText = null;
        target.expandableLayout = null;
        target.contentTableLayout = null;
    }
}
