/*
 * Builds a transition set that animates changes to view bounds, view transforms and ImageView
 * image matrices, all running at the same time.
 */
package pl.com.ralmetra.centauros4.basic.util;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

public class TransitionFactory {

    public static TransitionSet createChangeTransition() {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        transitionSet.addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform());

        return transitionSet;
    }
}
