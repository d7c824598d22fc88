/*
 * Draws the theme's list divider after each child of a RecyclerView laid out as a linear list. The
 * constructor reads the divider drawable from android:listDivider and checks the orientation.
 * getItemOffsets reserves room after each item equal to the divider's intrinsic size. onDraw
 * paints into that room, below each child for vertical lists or to its right for horizontal ones.
 */
package pl.com.ralmetra.centauros4.basic.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };
    private Drawable divider;
    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Styled attributes must be recycled once read, so the drawable is copied into a field
        // first.
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        this.divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    /**
     * Throws for anything other than the two LinearLayoutManager constants, so a bad orientation
     * fails at construction.
     */
    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL &&
                orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }

        this.orientation = orientation;
    }

    @Override public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Each divider spans the parent's width inside its padding. Example: a child bottom of 100, a
     * bottom margin of 4 and a divider height of 2 give bounds from 104 to 106. Only attached
     * children are visited, so off-screen items get no divider.
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Horizontal counterpart: each divider is full height inside the padding, starts at the
     * child's right edge plus its right margin, and is as wide as the drawable's intrinsic width.
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Only the bottom or right edge is reserved, matching where the draw methods paint, so a
     * divider does not overlap the next item.
     */
    @Override public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0,  divider.getIntrinsicWidth(), 0);
        }
    }
}
