/*
 * Turns a menu resource into hidden FloatingActionButtons and hands them to a FabMenuView. inflate
 * fills a MenuBuilder from the resource, builds one button per item, appends the new buttons to
 * the list this object keeps, and passes that whole list to the view. remove later gives the same
 * list back to the view so it can drop those buttons.
 */
package pl.com.ralmetra.centauros4.basic.views.fabMenu;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class FabMenuInflater {
    private final MenuInflater inflater;
    Context context;
    List<FloatingActionButton> buttons = new ArrayList<>();
    public FabMenuInflater(Context context) {
        this.context = context;
        inflater = new MenuInflater(context);
    }

    public final void inflate(int menuResId, FabMenuView fabMenuView) {
        MenuBuilder menu = new MenuBuilder(context);
        inflater.inflate(menuResId, menu);
        // The kept list grows with every call, so a second inflate passes the earlier buttons
        // again; the view skips any button whose id it already holds.
        buttons.addAll(createButtons(menu));
        fabMenuView.addButtons(buttons);
    }

    public void remove(FabMenuView fabMenuView){
        fabMenuView.removeButtons(buttons);
    }

    // Buttons start hidden and are placed by the menu item order
    private List<FloatingActionButton> createButtons(MenuBuilder menu) {
        List<FloatingActionButton> newButtons = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            FloatingActionButton button = new FloatingActionButton(context);
            button.setImageDrawable(menuItem.getIcon());
            button.setId(menuItem.getItemId());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // getTitle() is dereferenced here, so on API 21 and above every menu item needs a
                // title.
                button.setTransitionName(menuItem.getTitle().toString());
            }
            button.hide();
            // MenuBuilder returns items sorted by their order, so appending keeps that order.
            newButtons.add(button);
        }
        return newButtons;
    }
}
