/*
 * Abstract pairing of one item with a CartView; subclasses supply counting, adding, updating,
 * selection and refresh for that item type.
 */
package pl.com.ralmetra.centauros4.basic.views;

public abstract class CartItemBinder<T> {
    CartView cartView;
    T item;

    public void setCartView(CartView cartView) {
        this.cartView = cartView;
    }

    public CartView getCartView() {
        return cartView;
    }

    public CartItemBinder(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public abstract void reset();

    public abstract void onRecycle();

    public abstract int countOf(T item);

    public abstract void addToCart(T item);

    public abstract void updateItem(T item);

    public abstract void onSelect(T item);

    public abstract void refresh();

    /**
     * Delegates to countOf with the item given to the constructor, so the result depends entirely
     * on the subclass.
     */
    public int getCount() {
        return countOf(item);
    }
}
