/*
 * Stand-in for SilenceDut's ExpandableLayout (com.silencedut:expandablelayout), which no Maven
 * repository serves. Written from the app's calls only: a vertical layout whose first child is
 * the header and stays visible, while the other children show only while it is expanded. It
 * starts expanded; toggle() switches the state and tells the OnExpandListener.
 */
package com.silencedut.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {

    public interface OnExpandListener {
        void onExpand(boolean isExpanded);
    }

    private OnExpandListener onExpandListener;
    private boolean expanded = true;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    public void toggle() {
        expanded = !expanded;
        showContent();
        if (onExpandListener != null) {
            onExpandListener.onExpand(expanded);
        }
    }

    private void showContent() {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
    }
}
