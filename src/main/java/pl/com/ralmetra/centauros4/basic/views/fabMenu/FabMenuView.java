/*
 * Shows a vertical column of floating action buttons under one main button that expands and
 * collapses them. addButtons and removeButtons only change the list; the layout, including
 * mainButton, is built by rebuildMenu, which invalidate triggers, so expand must not run before
 * it. onClick either toggles the column or forwards the pressed button to each registered
 * OnFabClickListener and collapses.
 */
package pl.com.ralmetra.centauros4.basic.views.fabMenu;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.behaviorActions.ScrollFabMenuBehavior;

/**
 * Inside a CoordinatorLayout this view gets ScrollFabMenuBehavior unless its layout params set
 * another behavior.
 */
@CoordinatorLayout.DefaultBehavior(ScrollFabMenuBehavior.class)
public class FabMenuView extends LinearLayout implements View.OnClickListener{
    private FloatingActionButton mainButton;
    boolean expanded = false;
    boolean hidden = false;
    List<OnFabClickListener> clickListeners = new ArrayList<>();
    List<FloatingActionButton> buttons = new ArrayList<>();
    public FabMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addClickListener(OnFabClickListener listener){
        if (!clickListeners.contains(listener))
            clickListeners.add(listener);
    }

    public void removeClickListener(OnFabClickListener listener){
        clickListeners.remove(listener);
    }

    public void hide() {
        hidden = true;
        collapse();
        if (mainButton != null)
            mainButton.hide();
    }
    public void show() {
        hidden = false;
        if (mainButton != null)
            mainButton.show();
    }
    public void expand(){
        expanded = true;
        // mainButton is used without a null check, so rebuildMenu must have run first.
        mainButton.startAnimation(createRotation(0, 225));
        for (FloatingActionButton button : buttons) {
            button.show();
        }
    }

    private RotateAnimation createRotation(int from, int to) {
        // RotateAnimation takes these pivots as absolute pixels, so a 56 px button turns about
        // (28, 28), its centre; fill-after keeps the final angle once the 300 ms run ends.
        RotateAnimation animation = new RotateAnimation(from, to, mainButton.getWidth()/2, mainButton.getHeight()/2);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setDuration(300);
        return animation;
    }

    public void collapse(){
        // The reverse turn starts only when expanded, which implies mainButton exists; item
        // buttons are hidden either way, so hide is usable before any rebuild.
        if (expanded) mainButton.startAnimation(createRotation(225, 0));
        expanded = false;
        for (FloatingActionButton button : buttons) {
            button.hide();
        }
    }

    public void rebuildMenu(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int zero = 0;
        int margin = 16;
        setOrientation(VERTICAL);
        params.setMargins(margin, zero, margin, margin);
        this.removeAllViews();
        // Walking backwards puts the first button just above the main one: for [A, B, C] the
        // column reads C, B, A, main from top to bottom.
        for (int i = buttons.size() - 1; i >= 0; i--) {
            FloatingActionButton button = buttons.get(i);
            // After removeAllViews a button here normally has no parent and is added; one attached
            // to another parent is skipped but still routes clicks here.
            if (button.getParent() == null)
                addView(button, params);
            button.setOnClickListener(this);
        }
        mainButton = new FloatingActionButton(getContext());
        mainButton.setImageResource(R.mipmap.plus);
        mainButton.setOnClickListener(this);
        addView(mainButton, params);

        // With one item the main button shows that item's icon, and onClick treats it as that
        // item.
        if (buttons.size() == 1){
            mainButton.setImageDrawable(buttons.get(0).getDrawable());
        }

        if (buttons.size() == 0){
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if(buttons.size() == 1) {
            // With a single button the main button stands in for it
            for (OnFabClickListener listener : clickListeners){
                // The main button takes the single item's id so listeners can tell the action;
                // this runs inside the loop, so with no listeners the id is unchanged.
                v.setId(buttons.get(0).getId());
                listener.onFabClick((FloatingActionButton) v);
            }
        } else {
            if (v != mainButton) {
                for (OnFabClickListener listener : clickListeners) {
                    listener.onFabClick((FloatingActionButton) v);
                }
                collapse();

            } else {
                if (expanded){
                    collapse();
                } else {
                    expand();
                }
            }
        }

    }

    public interface OnFabClickListener{
        void onFabClick(FloatingActionButton button);
    }

    public void addButtons(List<FloatingActionButton> newButtons){
        for (FloatingActionButton newButton : newButtons) {
            newButton.setOnClickListener(this);
        }
        for (FloatingActionButton newButton : newButtons) {
            boolean exists = false;
            for (FloatingActionButton button : buttons) {
                // Buttons match by view id, so a button whose id is already present, even from
                // earlier in the same list, is not added.
                if (newButton.getId() == button.getId()){
                    exists = true;
                }
            }
            if (!exists) {
                buttons.add(newButton);
            }
        }
    }

    public void removeButtons(List<FloatingActionButton> oldButtons){
        for (FloatingActionButton button : oldButtons) {
            button.setOnClickListener(null);
        }
        // removeAll uses equals, so the same instances passed in earlier must be given; the views
        // stay laid out until the next rebuild.
        buttons.removeAll(oldButtons);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Each invalidate rebuilds the column, which is how list changes become visible.
        rebuildMenu();
    }
}
