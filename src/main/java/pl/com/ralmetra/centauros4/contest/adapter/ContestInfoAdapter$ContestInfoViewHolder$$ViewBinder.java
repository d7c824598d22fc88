/*
 * Binds the contest info view holder's single image view by id and clears that field again in
 * unbind.
 */
package pl.com.ralmetra.centauros4.contest.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ContestInfoAdapter$ContestInfoViewHolder$$ViewBinder<T extends ContestInfoAdapter.ContestInfoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Required lookup; the label names imageView in the failure message.
        view = finder.findRequiredView(source, R.id.adapter_contest_image, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.adapter_contest_image, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
    }
}
