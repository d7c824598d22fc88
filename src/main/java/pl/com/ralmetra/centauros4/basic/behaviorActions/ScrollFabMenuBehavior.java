/*
 * Drives a FabMenuView inside a CoordinatorLayout. It hides the menu while content scrolls down,
 * shows it on any other consumed scroll, and moves it to sit above a Snackbar. Each framework
 * callback casts its View child to FabMenuView and forwards to a typed public method, so the child
 * must be a FabMenuView or the cast throws ClassCastException. layoutDependsOn returns true only
 * for a SnackbarLayout, which is what makes the layout call onDependentViewChanged and
 * onDependentViewRemoved for that view.
 */
package pl.com.ralmetra.centauros4.basic.behaviorActions;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuView;

public class ScrollFabMenuBehavior extends CoordinatorLayout.Behavior {
    /**
     * The no-argument constructor allows building the behavior in code. The two-argument one is
     * the form used when a layout file names the class.
     */
    public ScrollFabMenuBehavior() {
    }

    public ScrollFabMenuBehavior(Context context, AttributeSet attrs) {
        super();
    }

    public boolean canStartNestedScroll(CoordinatorLayout coordinatorLayout, FabMenuView child, View directTargetChild, View target, int nestedScrollAxes) {
        // Vertical nested scrolls are accepted directly. Other axes fall back to the base
        // CoordinatorLayout.Behavior answer.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    /**
     * A dyConsumed of zero counts with the upward case, so an event that consumed no vertical
     * distance also calls show(). No visibility check guards either branch, so hide() or show()
     * runs on every scroll event. For example, dyConsumed 12 hides the menu, while 0 or -5 shows
     * it.
     */
    public void handleNestedScroll(CoordinatorLayout coordinatorLayout, FabMenuView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyConsumed > 0) {
            child.hide();
        } else if (dyConsumed <= 0) {
            child.show();
        }
    }

    public boolean interceptTouch(CoordinatorLayout parent, FabMenuView child, MotionEvent event) {
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return canStartNestedScroll(coordinatorLayout, (FabMenuView) child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        handleNestedScroll(coordinatorLayout, (FabMenuView) child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return interceptTouch(parent, (FabMenuView) child, event);
    }

    public boolean isSnackbarDependent(CoordinatorLayout parent, FabMenuView child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    public boolean updateForSnackbar(CoordinatorLayout parent, FabMenuView child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            positionAboveSnackbar(parent, child, dependency);
        }

        // Returns false in every case. CoordinatorLayout is therefore told the child's bounds did
        // not change, even when positionAboveSnackbar moved it with setY.
        return false;
    }

    public void refreshForSnackbar(CoordinatorLayout parent, FabMenuView child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            positionAboveSnackbar(parent, child, dependency);
        }
    }

    /**
     * Only a visible menu is moved. Example for the first branch: a Snackbar at y 1800 and a menu
     * 200 high put the menu at y 1600, so its bottom edge meets the Snackbar's top.
     */
    private void positionAboveSnackbar(CoordinatorLayout parent, FabMenuView child, View dependency) {
        if (child.getVisibility() == View.VISIBLE) {
            if (dependency.getVisibility() == View.VISIBLE) {
                child.setY(dependency.getY() - child.getHeight());
            }

            // This check runs after the first one, so when both hold, this placement wins. It
            // aligns the menu's bottom with the Snackbar's bottom: with x 1080, width 1080, y
            // 1800, Snackbar height 150 and menu height 200, the menu goes to y 1750.
            if (dependency.getX() - dependency.getWidth() == 0) {
                child.setY(dependency.getY() + dependency.getHeight() - child.getHeight());
            }
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The casts in these three dependency callbacks all follow the same FabMenuView rule as the nested-scroll
        // overrides.
        return isSnackbarDependent(parent, (FabMenuView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateForSnackbar(parent, (FabMenuView) child, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        refreshForSnackbar(parent, (FabMenuView) child, dependency);
    }
}
