/*
 * Declares what a host screen must offer its caller: showing or hiding loading, empty and offline
 * states, refreshing the list, and rendering products, content, payment tiles and the cart. It
 * also toggles the toolbar, search, FAB and refresh indicators and opens the main navigation
 * targets. Only signatures are given, so all behaviour lives in implementations.
 */
package pl.com.ralmetra.centauros4.basic.host;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import pl.com.ralmetra.centauros4.checkout.model.OrderCartItem;
import pl.com.ralmetra.centauros4.checkout.model.PaymentTile;
import pl.com.ralmetra.centauros4.content.model.Content;
import pl.com.ralmetra.centauros4.product.model.Product;

public interface BasicView {

    void hideLoading();

    void showEmptyState();

    void hideKeyboard();

    void showNoConnection();

    void refreshList();

    void clearCart();

    /**
     * The interface sets no range for position; which indexes are valid depends on the
     * implementing list.
     */
    void setItemSelected(int position, boolean selected);

    void showMessage(String message);

    void showPaymentTiles(PaymentTile.List list);

    void showContent(Content content);

    void showProduct(Product product);

    /**
     * The string is passed through alongside the product.
     */
    void showProductInHolder(Product product, RecyclerView.ViewHolder holder, String string);

    void showCart(boolean isPanelOpen, List<OrderCartItem> cart);

    void setSearchEnabled(boolean isEnabled);

    void setToolbarVisible(boolean isVisible);

    void setFabVisible(boolean isVisible);

    void setRefreshing(boolean isRefreshing);

    void showNavigation();

    void openCart();

    void openMenu();

    void openSearch();

    void openOrders();

    void openProfile();

}
