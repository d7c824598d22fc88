/*
 * Binds ContentViewHolder's image, title and description views by id and routes clicks on the
 * content card to the holder's onClickContentCard. unbind clears the three view fields again.
 */
package pl.com.ralmetra.centauros4.content.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;

public class ContentViewHolder$$ViewBinder<T extends ContentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is looked up with findRequiredView and then cast to the field's type with
        // castView. The quoted label names the field or method that needs the view, for use in the
        // failure message.
        View view;
        view = finder.findRequiredView(source, R.id.content_image, "field 'contentPicture'");
        target.contentPicture = finder.castView(view, R.id.content_image, "field 'contentPicture'");
        view = finder.findRequiredView(source, R.id.content_title, "field 'title'");
        target.title = finder.castView(view, R.id.content_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.content_description, "field 'description'");
        target.description = finder.castView(view, R.id.content_description, "field 'description'");
        // The card itself is not kept in a field; only a click listener is attached to it, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.content_card, "method 'onClickContentCard'");
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap opens
        // the content only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickContentCard();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener stays attached to the card
        // view.
        target.contentPicture = null;
        target.title = null;
        target.description = null;
    }
}
