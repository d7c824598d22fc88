/*
 * Pairs a fragment with the placeholder view whose visibility triggers it, the container id it
 * goes into, and a tag for swapping the view later. Only the view can change after construction.
 */
package pl.com.ralmetra.centauros4.basic.scroll;

import android.support.v4.app.Fragment;
import android.view.View;

public class ViewEntry {

    private String tag;
    private View view;
    private int position;
    private Fragment fragment;

    public ViewEntry(String tag, View view, int position, Fragment fragment) {
        this.tag = tag;
        this.view = view;
        this.position = position;
        this.fragment = fragment;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getPosition() {
        return position;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTag() {
        return tag;
    }
}
