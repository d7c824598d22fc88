/*
 * Vertical LinearLayout that renders every group and child from an ExpandableListAdapter as plain
 * child views, with no recycling and no scrolling of its own, so the whole list takes its full
 * height. Each group becomes a wrapper holding the group view at index 0 and a child container at
 * index 1; tapping the group view toggles the container with a height animation and reports to an
 * optional listener. Expansion state lives in expandedStates, keyed by the group object, and is
 * kept across populate calls; setAdapter resets every state to collapsed and builds the views.
 */
package pl.com.ralmetra.centauros4.basic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ExpandableListAdapter;
import android.widget.LinearLayout;

import java.util.HashMap;

public class ExpandedNotScrollableList extends LinearLayout {

    ExpandableListAdapter adapter;
    ExpansionListener listener;
    /**
     * 0 means no placeholder layout; a non-zero id is inflated when there are no groups or a group
     * has no children.
     */
    int emptyChildLayoutId = 0;
    int emptyGroupLayoutId = 0;
    private LayoutInflater inflater;
    /**
     * When true, expand and collapse jump straight to their end state instead of animating.
     */
    boolean instantAnimation = false;
    /**
     * Keyed by adapter.getGroup, so groups that are equal objects share one state, and a group
     * without an entry reads as null.
     */
    HashMap<Object,Boolean> expandedStates = new HashMap<>();

    public ExpandedNotScrollableList(Context context) {
        super(context);
    }

    public ExpandedNotScrollableList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds all views from scratch. Each group needs an entry in expandedStates, as setAdapter
     * puts, because the Boolean is unboxed when passed to getGroupView and again at the visibility
     * check, and a missing entry throws NullPointerException.
     */
    public void populate(){
        inflater = LayoutInflater.from(getContext());
        removeAllViews();
        setOrientation(VERTICAL);
        if(adapter != null) {
            // The empty-group placeholder appears only when there are no groups at all and a
            // layout id was set.
            if (adapter.getGroupCount() == 0)
                if (emptyGroupLayoutId != 0)
                    inflater.inflate(emptyGroupLayoutId, this);
            for (int groupPosition = 0; groupPosition < adapter.getGroupCount(); groupPosition++) {
                final LinearLayout groupLayout = new LinearLayout(getContext());
                groupLayout.setOrientation(VERTICAL);
                final int p = groupPosition;
                View groupView = adapter.getGroupView(groupPosition, expandedStates.get(adapter.getGroup(groupPosition)), null, this);
                groupView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isExpanded is the state before the toggle: true when the child container
                        // at index 1 is not GONE.
                        if(listener != null)
                            listener.onGroupClick(adapter,p,groupLayout.getChildAt(1).getVisibility()!= GONE);
                        // Index 1 is the child container added after the group view below, so the
                        // add order must stay group view then container.
                        if(groupLayout.getChildAt(1).getVisibility() == GONE) {
                            expandView(groupLayout.getChildAt(1), instantAnimation);
                            expandedStates.put(adapter.getGroup(p),true);
                            if(listener != null)
                                listener.onGroupExpand(adapter, p, v);
                        }
                        else{
                            collapseView(groupLayout.getChildAt(1), instantAnimation);
                            expandedStates.put(adapter.getGroup(p),false);
                            if(listener != null)
                                listener.onGroupCollapse(adapter, p, v);
                        }
                    }
                });
                LinearLayout childLayout = new LinearLayout(getContext());
                childLayout.setOrientation(VERTICAL);
                // A group with no children still gets a container, with the placeholder inside
                // when an id is set, so the toggle always has a view at index 1.
                if (adapter.getChildrenCount(groupPosition) == 0){
                    if(emptyChildLayoutId != 0)
                        inflater.inflate(emptyChildLayoutId, childLayout);
                }else{
                    for (int childPosition = 0; childPosition < adapter.getChildrenCount(groupPosition); childPosition++) {
                        // isLastChild is true only for the final index, e.g. with 3 children only
                        // position 2 gets true.
                        View childView = adapter.getChildView(groupPosition, childPosition, childPosition == adapter.getChildrenCount(groupPosition) - 1, null, this);
                        childLayout.addView(childView);
                        // Copied into finals so each click listener keeps its own positions.
                        final int gp = groupPosition;
                        final int cp = childPosition;
                        childView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(listener != null)
                                    listener.onChildClick(adapter, gp, cp);
                            }
                        });
                    }
                }
                groupLayout.addView(groupView);
                groupLayout.addView(childLayout);
                addView(groupLayout);
                // Collapsed groups start hidden without animation; expanded ones keep their
                // wrapped height.
                if(!expandedStates.get(adapter.getGroup(groupPosition)))
                    childLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setInstantAnimation(boolean instantAnimation){
        this.instantAnimation = instantAnimation;
    }

    public void setAdapter(ExpandableListAdapter adapter) {

        this.adapter = adapter;
        // The field is assigned before the null check, so a null argument throws but leaves the
        // field null.
        if(adapter == null)
            throw new NullPointerException();
        expandedStates.clear();
        // Every group starts collapsed, and states from a previous adapter are discarded.
        for(int i = 0; i < adapter.getGroupCount(); i++){
            expandedStates.put(adapter.getGroup(i),false);
        }
        populate();
    }

    public void setEmptyChildViewLayoutId(int emptyChildViewId) {
        this.emptyChildLayoutId = emptyChildViewId;
    }

    public void setEmptyGroupViewLayoutId(int emptyGroupViewId) {
        this.emptyGroupLayoutId = emptyGroupViewId;
    }

    public void setGroupAndChildListener(ExpansionListener listener){
        this.listener = listener;
    }

    /**
     * Measures the view at its parent's exact width with unbounded height to learn the full
     * content height, then shrinks it to 0 and makes it visible so the animation can grow it. On
     * the last frame the height becomes WRAP_CONTENT so later content changes still resize it.
     */
    private static void expandView(final View v, boolean instantAnimation) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        if(instantAnimation) {
            // The instant path fixes the height to the measured pixels rather than WRAP_CONTENT.
            v.getLayoutParams().height = targetHeight;
            v.requestLayout();
        }
        else {
            // Expansion speed of 1dp/ms
            a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
            // Duration is pixels divided by density, e.g. 300px at density 2 gives 150 ms; an
            // empty container gives 0 ms.
            v.startAnimation(a);
        }
    }

    private static void collapseView(final View v, boolean instantAnimation) {
        // Uses the last measured height; e.g. 200px is 100px at the halfway point, and on the last
        // frame the view becomes GONE with its height left at the final animated value, which
        // expandView resets to 0 before growing.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        if(instantAnimation) {
            // The instant path only hides the view and leaves its height unchanged.
            v.setVisibility(View.GONE);
        }
        else {
            // Collapse speed of 1dp/ms
            a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
            v.startAnimation(a);
        }
    }

    /**
     * Callbacks for group toggles and child taps; onGroupClick fires before the toggle, and then
     * exactly one of onGroupExpand or onGroupCollapse follows.
     */
    public interface ExpansionListener{
        void onGroupExpand(ExpandableListAdapter adapter, int groupPosition, View groupView);
        void onGroupCollapse(ExpandableListAdapter adapter, int groupPosition, View groupView);
        void onChildClick(ExpandableListAdapter adapter, int groupPosition, int childPosition);
        void onGroupClick(ExpandableListAdapter adapter, int groupPosition, boolean isExpanded);
    }
}
