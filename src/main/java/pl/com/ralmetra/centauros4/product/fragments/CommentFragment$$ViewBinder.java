/*
 * Connects a CommentFragment to its layout through ButterKnife. bind finds the three CommentView
 * slots, the overall RatingBar and the count TextView by required id and casts each into its
 * field. It also gives show_more_opinions a debounced listener that calls moreOpinions. unbind
 * nulls the five fields; show_more_opinions has no field and keeps its listener.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.CommentView;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when an id is absent from the source, and castView throws when
        // the view has the wrong type; the quoted text names the member in the message.
        target.firstComment = finder.castView((View) finder.findRequiredView(source, R.id.first_comment, "field 'firstComment'"), R.id.first_comment, "field 'firstComment'");
        target.secondComment = finder.castView((View) finder.findRequiredView(source, R.id.second_comment, "field 'secondComment'"), R.id.second_comment, "field 'secondComment'");
        target.thirdComment = finder.castView((View) finder.findRequiredView(source, R.id.third_comment, "field 'thirdComment'"), R.id.third_comment, "field 'thirdComment'");
        target.overallOpinion = finder.castView((View) finder.findRequiredView(source, R.id.overall_opinion, "field 'overallOpinion'"), R.id.overall_opinion, "field 'overallOpinion'");
        target.overallOpinionCount = finder.castView((View) finder.findRequiredView(source, R.id.overall_opinion_count, "field 'overallOpinionCount'"), R.id.overall_opinion_count, "field 'overallOpinionCount'");
        ((View) finder.findRequiredView(source, R.id.show_more_opinions, "method 'moreOpinions'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moreOpinions();
            }
        });
    }

    /**
     * Clears only the fields bound above, in the same order.
     */
    @Override
    public void unbind(T target) {
        target.firstComment = null;
        target.secondComment = null;
        target.thirdComment = null;
        target.overallOpinion = null;
        target.overallOpinionCount = null;
    }
}
