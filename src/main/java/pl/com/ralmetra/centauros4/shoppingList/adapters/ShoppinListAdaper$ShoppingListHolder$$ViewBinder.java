/*
 * Binds the five views of a shopping-list row to a ShoppingListHolder's fields by resource id.
 * This is what ButterKnife.bind uses in the holder's constructor. Each view goes through
 * findRequiredView, which fails with the quoted field description if the id is absent. castView
 * then converts it to the field's type. unbind sets the same five fields to null so the holder
 * drops its view references.
 */
package pl.com.ralmetra.centauros4.shoppingList.adapters;

import android.view.View;

import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;

public class ShoppinListAdaper$ShoppingListHolder$$ViewBinder<T extends ShoppinListAdaper.ShoppingListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        Object view;
        // The order of lookups is not significant; each id fills exactly one field.
        view = finder.findRequiredView(source, R.id.adaper_shoppingList_remove, "field 'removeButton'");
        target.removeButton = finder.castView((View) view, R.id.adaper_shoppingList_remove, "field 'removeButton'");
        view = finder.findRequiredView(source, R.id.adaper_shoppingList_name, "field 'nameView'");
        target.nameView = finder.castView((View) view, R.id.adaper_shoppingList_name, "field 'nameView'");
        view = finder.findRequiredView(source, R.id.adaper_shoppingList_number, "field 'countView'");
        target.countView = finder.castView((View) view, R.id.adaper_shoppingList_number, "field 'countView'");
        view = finder.findRequiredView(source, R.id.adaper_shoppingList_isOnList, "field 'isOnListImageView'");
        target.isOnListImageView = finder.castView((View) view, R.id.adaper_shoppingList_isOnList, "field 'isOnListImageView'");
        view = finder.findRequiredView(source, R.id.adaper_shoppingList_archive, "field 'archiveButton'");
        target.archiveButton = finder.castView((View) view, R.id.adaper_shoppingList_archive, "field 'archiveButton'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set.
        target.removeButton = null;
        target.nameView = null;
        target.countView = null;
        target.isOnListImageView = null;
        target.archiveButton = null;
    }
}
