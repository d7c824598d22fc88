/*
 * Hides a floating action button while content scrolls down and shows it again when content
 * scrolls up. The CoordinatorLayout asks onStartNestedScroll whether to follow a scroll, and
 * vertical scrolls are always accepted. onNestedScroll then chooses hide or show from the sign of
 * the vertical distance the scrolling view consumed.
 */
package pl.com.ralmetra.centauros4.basic.behaviorActions;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    /**
     * This Context and AttributeSet constructor is the form CoordinatorLayout uses when a layout
     * file names the behavior class. Both arguments are ignored.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Vertical scrolls are claimed outright. Any other axis is left to the base behavior's
        // answer.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // The visibility check makes each branch fire only when the state changes, so repeated
        // scroll events do not call hide() or show() again.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide();
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }
}
