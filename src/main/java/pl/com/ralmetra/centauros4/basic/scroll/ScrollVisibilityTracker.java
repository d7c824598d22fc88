/*
 * Defers adding fragments until their placeholder views scroll into sight. Each scroll change runs
 * checkVisibility, which commits an add transaction for each visible entry and drops the entry
 * once the commit succeeds, so a fragment is added once; a failed commit leaves the entry for the
 * next check.
 */
package pl.com.ralmetra.centauros4.basic.scroll;

import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ScrollVisibilityTracker implements NestedScrollView.OnScrollChangeListener {

    List<ViewEntry> entries = new ArrayList<>();

    FragmentManager fragmentManager;

    public ScrollVisibilityTracker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void add(ViewEntry e){
        entries.add(e);
    }

    @Override
    public void  onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        checkVisibility();
    }

    public void checkVisibility(){
        if (entries.size() > 0 ){
            //iterating over copy of list so we can remove entry after fragment transaction without ConcurrentModificatonException
            List<ViewEntry> entiresCopy = new ArrayList<>(entries);
            for (ViewEntry entry : entiresCopy){
                if (isInView(entry)){
                    if (commitTransaction(entry)){
                        entries.remove(entry);
                    }
                }
            }
        }
    }

    private boolean commitTransaction(ViewEntry entry) {
        try {
            // position serves as the container view id; commit can throw, for example after the
            // activity state is saved, and returning false keeps the entry for a retry.
            fragmentManager.beginTransaction().add(entry.getPosition(), entry.getFragment()).commit();
            return true;
        }catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    private boolean isInView(ViewEntry entry) {
        Rect r = new Rect();
        entry.getView().getHitRect(r);

        // getLocalVisibleRect returns true when any part of the view is visible and fills r with
        // that part.
        return entry.getView().getLocalVisibleRect(r);
    }

    /**
     * Replaces the view of every entry with this tag; entries already committed have been removed
     * and are not affected.
     */
    public void setViewForTag(String tag, View view) {
        for (ViewEntry entry : entries){
            if (entry.getTag().equals(tag)){
                entry.setView(view);
            }
        }
    }
}
