/*
 * RecyclerView adapter listing a shopping list's products, each row a SimpleProductView built in
 * code. Binding attaches an anonymous CartItemBinder that maps the row's cart controls onto the
 * item's quantity: onSelect removes, updateItem subtracts one, addToCart adds one, and countOf
 * reports the current count. Each change alters the ShoppingListProduct in place, then tells the
 * ProductListener, then refreshes the cart view's counts. A tap on the row reports the product
 * together with its holder. The listener is called without a null check, so setListener must come
 * before any interaction.
 */
package pl.com.ralmetra.centauros4.shoppingList.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.CartItemBinder;
import pl.com.ralmetra.centauros4.basic.views.SimpleProductView;
import pl.com.ralmetra.centauros4.shoppingList.model.ShoppingListProduct;

public class ShoppingListProductAdapter extends RecyclerView.Adapter {

    /**
     * Used to construct each row's SimpleProductView.
     */
    private Context context;

    /**
     * Held by reference and handed out by getProducts, so callers see the same objects this
     * adapter changes.
     */
    private List<ShoppingListProduct> products;

    ProductListener listener;

    public ShoppingListProductAdapter(List<ShoppingListProduct> products, Context context) {
        this.products = products;
        this.context = context;
    }

    /**
     * viewType is ignored; the row is created in code, not inflated, which is why ProductHolder
     * can cast it back.
     */
    public ProductHolder createHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(new SimpleProductView(context));
    }

    public void bindHolder(final ProductHolder holder, int position) {
        final ShoppingListProduct shoppingListProduct = products.get(position);
        SimpleProductView productView = holder.productView;
        // Reapplied on every bind, so a recycled view is reset to the same layout.
        productView.setProductLayout(R.layout.simple_product);
        // Sets showCart on the product object itself before the view reads it.
        shoppingListProduct.getProduct().setShowCart(true);
        productView.setProduct(shoppingListProduct.getProduct());
        // A new binder on each bind, built around this row's item, so a recycled row acts on what
        // it now shows; the Object passed to each callback is cast back to ShoppingListProduct.
        productView.getCartView().setCartViewAdapter(new CartItemBinder(shoppingListProduct) {
            @Override
            public void onSelect(Object object) {
                removeProduct((ShoppingListProduct) object);
            }

            @Override
            public void updateItem(Object object) {
                decreaseQuantity((ShoppingListProduct) object);
            }

            @Override
            public void addToCart(Object object) {
                increaseQuantity((ShoppingListProduct) object);
            }

            @Override
            public int countOf(Object object) {
                return quantityOf((ShoppingListProduct) object);
            }

            @Override
            public void reset() {

            }

            @Override
            public void onRecycle() {

            }

            @Override
            public void refresh() {
                // Redraws the counts from countOf after each change.
                getCartView().refreshCounts();
            }

            public int quantityOf(ShoppingListProduct product) {
                return product.getQuantity();
            }

            // Example: a quantity of 2 becomes 3, the listener hears of it, then the count redraws
            // as 3.
            public void increaseQuantity(ShoppingListProduct product) {
                product.setQuantity(product.getQuantity() + 1);
                listener.onQuantityIncreased(product);
                refresh();
            }

            public void decreaseQuantity(ShoppingListProduct product) {
                // No lower bound is applied here, so a quantity of 0 becomes -1.
                product.setQuantity(product.getQuantity() - 1);
                listener.onQuantityDecreased(product);
                refresh();
            }

            public void removeProduct(ShoppingListProduct product) {
                // Sets the quantity to 0 but leaves the item in products, so the row stays until
                // the list itself changes.
                product.setQuantity(0);
                listener.onProductRemoved(product);
                refresh();
            }

        });
        // Passes the holder as well, so the listener gets the row's view and position along with
        // the item.
        holder.productView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductClicked(shoppingListProduct, holder);
            }
        });
    }

    public void setListener(ProductListener listener) {
        this.listener = listener;
    }

    public List<ShoppingListProduct> getProducts() {
        return products;
    }

    @Override
    public int getItemCount() {
        // products must not be null, unlike the shopping-list adapter, which treats null as empty.
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((ProductHolder) holder,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    public interface ProductListener {
        void onProductClicked(ShoppingListProduct product, RecyclerView.ViewHolder holder);

        void onQuantityIncreased(ShoppingListProduct product);

        void onQuantityDecreased(ShoppingListProduct product);

        void onProductRemoved(ShoppingListProduct product);
    }

    /**
     * itemView must be a SimpleProductView; createHolder always passes one.
     */
    public class ProductHolder extends RecyclerView.ViewHolder {
        SimpleProductView productView;

        public ProductHolder(View itemView) {
            super(itemView);
            productView = (SimpleProductView) itemView;
        }
    }
}
