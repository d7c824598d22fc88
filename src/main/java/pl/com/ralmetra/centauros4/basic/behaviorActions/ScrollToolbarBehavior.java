/*
 * Slides a view 400 pixels down, over 300 ms, when content scrolls down, and slides it back when
 * content scrolls up or consumes nothing. Vertical nested scrolls are always accepted. The view's
 * translationY serves as the state, so no extra field tracks whether it is shown.
 */
package pl.com.ralmetra.centauros4.basic.behaviorActions;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollToolbarBehavior extends CoordinatorLayout.Behavior<View> {
    public ScrollToolbarBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Only the exact resting values 0 and 400 trigger a move. While an animation is running,
        // translationY is in between, so scroll events are ignored until it finishes and the same
        // slide is never stacked twice.
        if (dyConsumed > 0 && child.getTranslationY() == 0) {
            child.animate().translationYBy(400f).setDuration(300).start();
        } else if (dyConsumed <= 0 && child.getTranslationY() == 400f) {
            child.animate().translationYBy(-400f).setDuration(300).start();
        }
    }
}
