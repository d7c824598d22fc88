/*
 * Connects ProductDetailFragment's view fields to its inflated layout and releases them again.
 * bind looks up each id under source, casts the view to the field's declared type and assigns it,
 * then routes clicks on the add-to-shopping-list button to the fragment's handler. unbind sets the
 * same eighteen fields back to null. bind can only succeed once the layout exists, so it runs from
 * the fragment's onCreateView after inflation.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewpagerindicator.CirclePageIndicator;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.CartView;
import pl.com.ralmetra.centauros4.basic.views.PriceComponentOneLine;

/**
 * The type bound T lets this binder serve ProductDetailFragment or any subclass, writing straight
 * into its package-private fields, which is why the binder sits in the same package as the
 * fragment.
 */
public class ProductDetailFragment$$ViewBinder<T extends ProductDetailFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required, so a layout lacking any of these ids, or holding one with an
     * incompatible view type, fails the whole bind with an exception instead of leaving a null
     * field; the quoted string is the field description used in that error message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps: findRequiredView resolves the id under source, then castView
        // checks and converts it to the field's type, for example to ViewPager here or to
        // CirclePageIndicator just below.
        view = finder.findRequiredView(source, R.id.product_image_pager, "field 'galleryViewPager'");
        target.galleryViewPager = finder.castView(view, R.id.product_image_pager, "field 'galleryViewPager'");
        view = finder.findRequiredView(source, R.id.product_image_pager_indicator, "field 'circlePageIndicator'");
        target.circlePageIndicator = finder.castView(view, R.id.product_image_pager_indicator, "field 'circlePageIndicator'");
        view = finder.findRequiredView(source, R.id.product_promo, "field 'promoTextView'");
        target.promoTextView = finder.castView(view, R.id.product_promo, "field 'promoTextView'");
        view = finder.findRequiredView(source, R.id.product_rossne, "field 'rossneTextView'");
        target.rossneTextView = finder.castView(view, R.id.product_rossne, "field 'rossneTextView'");
        view = finder.findRequiredView(source, R.id.product_new, "field 'newsTextView'");
        target.newsTextView = finder.castView(view, R.id.product_new, "field 'newsTextView'");
        view = finder.findRequiredView(source, R.id.product_onlyInRalmetra, "field 'onlyInrossmannTextView'");
        target.onlyInrossmannTextView = finder.castView(view, R.id.product_onlyInRalmetra, "field 'onlyInrossmannTextView'");
        view = finder.findRequiredView(source, R.id.product_name, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.product_name, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.product_cart, "field 'cartView'");
        target.cartView = finder.castView(view, R.id.product_cart, "field 'cartView'");
        view = finder.findRequiredView(source, R.id.product_price, "field 'priceComponentOneLine'");
        target.priceComponentOneLine = finder.castView(view, R.id.product_price, "field 'priceComponentOneLine'");
        view = finder.findRequiredView(source, R.id.product_price_per_unit, "field 'procePerUnitTextView'");
        target.procePerUnitTextView = finder.castView(view, R.id.product_price_per_unit, "field 'procePerUnitTextView'");
        view = finder.findRequiredView(source, R.id.product_opinion_list, "field 'opinionLinearLayout'");
        target.opinionLinearLayout = finder.castView(view, R.id.product_opinion_list, "field 'opinionLinearLayout'");
        view = finder.findRequiredView(source, R.id.product_description, "field 'descriptionTextView'");
        target.descriptionTextView = finder.castView(view, R.id.product_description, "field 'descriptionTextView'");
        view = finder.findRequiredView(source, R.id.product_characterComponents, "field 'componentsTextView'");
        target.componentsTextView = finder.castView(view, R.id.product_characterComponents, "field 'componentsTextView'");
        view = finder.findRequiredView(source, R.id.product_preparationAndUse, "field 'prepareAndUseTextView'");
        target.prepareAndUseTextView = finder.castView(view, R.id.product_preparationAndUse, "field 'prepareAndUseTextView'");
        view = finder.findRequiredView(source, R.id.product_safetyWarning, "field 'savetyWarningTextView'");
        target.savetyWarningTextView = finder.castView(view, R.id.product_safetyWarning, "field 'savetyWarningTextView'");
        view = finder.findRequiredView(source, R.id.product_health_value, "field 'healthyValueTextView'");
        target.healthyValueTextView = finder.castView(view, R.id.product_health_value, "field 'healthyValueTextView'");
        view = finder.findRequiredView(source, R.id.product_addressManufacturerAndDistributor, "field 'addressManufacturerTextView'");
        target.addressManufacturerTextView = finder.castView(view, R.id.product_addressManufacturerAndDistributor, "field 'addressManufacturerTextView'");
        // The description names both the field and the click method because this one view serves
        // both purposes: it is stored as shoppingListButton and also receives the listener below.
        view = finder.findRequiredView(source, R.id.product_addToShoppingList, "field 'shoppingListButton' and method 'onClickAddToShoppingList'");
        target.shoppingListButton = finder.castView(view, R.id.product_addToShoppingList, "field 'shoppingListButton'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap calls onClickAddToShoppingList only once; the target is captured through the
        // final parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClickAddToShoppingList();
            }
        });
    }

    /**
     * Clears exactly the fields assigned in bind, in the same order, so the fragment stops
     * referencing views from a layout that no longer exists; the click listener set on the button
     * is not touched here.
     */
    @Override public void unbind(T target) {
        target.galleryViewPager = null;
        target.circlePageIndicator = null;
        target.promoTextView = null;
        target.rossneTextView = null;
        target.newsTextView = null;
        target.onlyInrossmannTextView = null;
        target.nameTextView = null;
        target.cartView = null;
        target.priceComponentOneLine = null;
        target.procePerUnitTextView = null;
        target.opinionLinearLayout = null;
        target.descriptionTextView = null;
        target.componentsTextView = null;
        target.prepareAndUseTextView = null;
        target.savetyWarningTextView = null;
        target.healthyValueTextView = null;
        target.addressManufacturerTextView = null;
        target.shoppingListButton = null;
    }
}
