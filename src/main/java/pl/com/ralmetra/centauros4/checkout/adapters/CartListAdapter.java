/*
 * Lays out the checkout cart as one flat RecyclerView list: one row per cart item, then fixed rows
 * for the login prompt, shop pick-up, original total and discount sum, and then one row per
 * promotion. getItemViewType and onBindViewHolder both derive positions from items.size(). With 3
 * items, positions 0–2 are products, 3 is login, 4 is pick-up, 5 is the total, 6 is the discount
 * sum, and 7 onward are promotions. Callers supply data through setItems, setPrices and
 * setPromotions. Tapping the discount row opens or closes the promotion rows.
 */
package pl.com.ralmetra.centauros4.checkout.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.Locale;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.views.CartView;
import pl.com.ralmetra.centauros4.basic.views.PriceTextView;
import pl.com.ralmetra.centauros4.checkout.callbacks.CartListener;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros4.checkout.model.Promotion;
import pl.com.ralmetra.centauros4.checkout.viewHolders.PriceInfoViewHolder;
import pl.com.ralmetra.centauros4.product.ProductActivity;
import pl.com.ralmetra.centauros4.product.model.Product;

public class CartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //TODO EXTRACT STRINGS

    private static final int TYPE_PRODUCT = 1;
    /**
     * Row type ids; the values only need to differ, because row order comes from getItemViewType
     * and not from these numbers.
     */
    private static final int TYPE_NOT_LOGGED_IN = 4;
    private static final int TYPE_PROMOTION = 5;
    private static final int TYPE_FULL_INFO = 2;
    private static final int TYPE_PROMOTION_INFO = 3;
    private static final int TYPE_PICK_UP = 6;


    private Context context;
    /**
     * Shared by every promotion row. PromotionViewHolder.bind reads it to show or hide its
     * contents, and a tap on the discount row flips it.
     */
    private boolean detailsExpanded = false;
    private CartListener listener;
    /**
     * Read on each bind of the login row, so a change shows only once that row is bound again.
     */
    private boolean loggedIn;
    /**
     * Set by setPrices. When the two totals are equal, the total row collapses; their difference
     * is the discount sum shown in the discount row.
     */
    private double originalTotal;
    private double discountedTotal;

    private LayoutInflater inflater;

    public CartListAdapter(CartListener listener, Context context, boolean loggedIn) {
        this.context = context;
        this.listener = listener;
        this.loggedIn = loggedIn;

        inflater = LayoutInflater.from(context);
    }

    /**
     * Starts empty so getItemCount, markPriceChanges and the binders work before the first
     * setItems.
     */
    private CartItemDetails.List items = new CartItemDetails.List();
    private Promotion.List promotions = new Promotion.List();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for an unknown type, and getItemViewType yields just the six values
        // handled below.
        RecyclerView.ViewHolder result = null;

        switch (viewType) {
            case TYPE_PRODUCT:
                result = new ProductViewHolder(inflater.inflate(R.layout.simple_product_checkout, parent, false));
                break;
            case TYPE_FULL_INFO:
                result = new PriceInfoViewHolder(inflater.inflate(R.layout.viewholder_cart_list_info, parent, false));
                break;

            case TYPE_PROMOTION_INFO:
                // The total row and the discount row share a layout and holder class; only
                // onBindViewHolder gives them different contents.
                result = new PriceInfoViewHolder(inflater.inflate(R.layout.viewholder_cart_list_info, parent, false));
                break;

            case TYPE_PROMOTION:
                result = new PromotionViewHolder(inflater.inflate(R.layout.viewholder_cart_promotion, parent, false));
                break;

            case TYPE_NOT_LOGGED_IN:
                result = new NotLoggedIn(inflater.inflate(R.layout.viewholder_cart_not_logged_in, parent, false));
                break;
            case TYPE_PICK_UP:
                result = new PickUpViewHolder(inflater.inflate(R.layout.viewholder_pick_up_in_shop, parent, false));
                break;

        }
        return result;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == TYPE_PRODUCT) {
            ((ProductViewHolder) holder).bind(items.get(position), position);
        } else if (viewType == TYPE_FULL_INFO) {

            // An exact double comparison: equal totals mean no discount. The row is then sized 0×0
            // rather than removed, so the fixed offsets in getItemViewType stay valid.
            if (originalTotal == discountedTotal) {
                PriceInfoViewHolder thisViewHolder = ((PriceInfoViewHolder) holder);
                thisViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                ((PriceInfoViewHolder) holder).itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ((PriceInfoViewHolder) holder).setInfoWithPrice("Cena produktów", originalTotal,null);
            }
        } else if (viewType == TYPE_PROMOTION_INFO) {
            // With no promotions, the discount row is also shrunk to 0×0. Otherwise it shows the
            // negated difference: totals of 120.00 and 100.00 show -20.00.
            if (promotions.size() == 0) {
                ((PriceInfoViewHolder) holder).itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                ((PriceInfoViewHolder) holder).itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ((PriceInfoViewHolder) holder).setInfoWithPrice("Suma rabatów", -1.0 * (originalTotal - discountedTotal),"SZCZEGÓŁY");
                ((PriceInfoViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping the flag alone changes nothing on screen, because promotion
                        // rows read it only when bound; that is why the loop below asks for
                        // rebinds.
                        detailsExpanded = !detailsExpanded;

                        // Promotion rows start at items.size() + 4, after the login, pick-up,
                        // total and discount rows. With 2 items and 3 promotions, this refreshes
                        // positions 6, 7 and 8.
                        for (int i = items.size() + 4; i < getItemCount(); i++) {
                            notifyItemChanged(i);
                        }
                        // Passes the index of the list's final row; while promotions exist, that
                        // is the last promotion row.
                        listener.onPositionSelected(getItemCount()-1);

                        ((PriceInfoViewHolder) holder).togglePromotionDetails();
                    }
                });
            }
        }

        // A separate chain from the one above, but the types don't overlap, so each holder is
        // bound once. A promotion's index is its position minus items.size() + 4, so with 2 items
        // position 6 shows promotion 0. The pick-up row needs no binding.
        if (viewType == TYPE_NOT_LOGGED_IN) {
            ((NotLoggedIn) holder).updateLoginPrompt(loggedIn);
        } else if (viewType == TYPE_PROMOTION) {
            ((PromotionViewHolder) holder).bind(
                    promotions.get(position - items.size() - 4).getDisplayName(),
                    promotions.get(position - items.size() - 4).getValue());
        }

    }

    @Override
    public int getItemCount() {
        // The four fixed rows always exist, so an empty cart with no promotions still has 4 rows.
        return items.size() + 4 + promotions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past items.size() + 3 maps to a promotion row; no bounds check is made
        // here.
        return position < items.size() ?
                TYPE_PRODUCT :
                (position == items.size() ?
                        TYPE_NOT_LOGGED_IN :
                        (position == items.size() + 1 ?
                                TYPE_PICK_UP:
                                (position == items.size() + 2 ?
                                        TYPE_FULL_INFO :
                                        (position == items.size() + 3 ? TYPE_PROMOTION_INFO : TYPE_PROMOTION))));
    }

    /**
     * Both the total row and the discount row depend on these values, so the whole list is
     * refreshed.
     */
    public void setPrices(double originalTotal, double discountedTotal) {
        this.originalTotal = originalTotal;
        this.discountedTotal = discountedTotal;
        notifyDataSetChanged();
    }

    /**
     * Compares prices against the previous list before replacing it, then gives each item at most
     * one error with this priority: out of stock, too few in stock, changed price. Nothing is
     * notified here, so rows redraw only after a later notify, for example from setPrices or
     * setPromotions.
     */
    public void setItems(CartItemDetails.List items) {
        // markPriceChanges reads the old list from this field, so it has to run before the field
        // is replaced.
        this.items = markPriceChanges(items);

        for (CartItemDetails item : items) {
            if (item.getStock() == 0) {
                item.setErrorMessage(context.getString(R.string.product_unavaleible));
                item.setError(true);
            } else if (item.getRequiredQuantity() > item.getStock()) {
                // With stock 2 and 5 required, the few-items message is formatted with 2.
                item.setErrorMessage(String.format(Locale.getDefault(), context.getString(R.string.product_only_few_items), item.getStock()));
                item.setError(true);
            } else if (item.getPriceChanged()) {
                item.setErrorMessage(context.getString(R.string.price_change));
                item.setError(true);
            }
        }


    }

    /**
     * Clears and refills the adapter's own list instance, so later changes to the argument list
     * don't affect the rows.
     */
    public void setPromotions(Promotion.List promotions) {
        this.promotions.clear();
        this.promotions.addAll(promotions);
        notifyDataSetChanged();
    }

    /**
     * Only the product list shrinks. The range notify rebinds rows from the removed index onward,
     * so each row below receives its new position, which bind passes on to CartItemPresenter.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }


    /**
     * Shows one cart item with its prices and quantity control, and tints the row when the item
     * carries an error.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private CartItemDetails item;
        @Bind(R.id.product_image)
        ImageView productImage;
        View rootView;

        @OnClick({R.id.product_image, R.id.product_name})
        public void onClickProductImage() {
            // Only the id is copied into a fresh Product, and that is all this code passes to
            // ProductActivity.createIntent.
            Product product = new Product();
            product.setId(item.getId());
            Intent intent;

            intent = ProductActivity.createIntent(CartListAdapter.this.context, product, null, null);

            ActivityCompat.startActivity(context, intent, null);
        }

        @Bind(R.id.product_name)
        TextView productName;

        @Bind(R.id.product_price)
        PriceTextView productPrice;

        @Bind(R.id.product_promo_price)
        PriceTextView productPromoPrice;

        @OnClick(R.id.product_cart_view)
        public void onClickCartView() {
            // Tapping the cart view rebinds every row of the list.
            notifyDataSetChanged();
        }

        @Bind(R.id.product_cart_view)
        CartView cartView;

        @Bind(R.id.product_changes)
        TextView productChanges;


        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

        void bind(CartItemDetails item, int pos) {
            this.item = item;

            Picasso.with(context)
                    .load(item.getSmallPictureUrl()).into(productImage);

            productName.setText(item.getName());

            // A non-zero old price means a discounted item: the old price is shown struck through
            // and the current price goes in the promo view. Otherwise only the promo view shows
            // the price.
            if (item.getOldPrice() != 0) {
                productPrice.setPrice(item.getOldPrice());
                productPromoPrice.setPrice(item.getPrice());
                productPrice.setVisibility(View.VISIBLE);
                productPrice.setPaintFlags(productPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                productPromoPrice.setPrice(item.getPrice());
                productPrice.setVisibility(View.GONE);
            }

            // A new presenter is made on each bind with the current item and position, replacing
            // the one left from the holder's previous item.
            cartView.setCartViewAdapter(new CartItemPresenter(listener, item, pos, CartListAdapter.this, cartView, context));
            updateState(item);

        }

        /**
         * Hides the quantity control for items with no stock. refreshAddProductIcon gets true once
         * the required quantity reaches the stock: with stock 3, a required quantity of 3 or more
         * passes true.
         */
        public void updateState(CartItemDetails item) {
            if (item.getStock() == 0) {
                cartView.setVisibility(View.GONE);
            } else {
                cartView.setVisibility(View.VISIBLE);
            }

            if (item.getStock() <= item.getRequiredQuantity()) {
                cartView.refreshAddProductIcon(true);
            } else {
                cartView.refreshAddProductIcon(false);
            }

            if (item.isError()) {
                showChanges(item.getErrorMessage());
            } else {
                hideChanges();
            }
        }

        private void showChanges(String message) {
            productChanges.setText(message);
            productChanges.setVisibility(View.VISIBLE);

            // Context.getColor(int) exists from API 23; older versions read the color through
            // Resources and set it as a drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rootView.setBackgroundColor(context.getColor(R.color.cart_item_error));
            } else {
                rootView.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.cart_item_error)));
            }
        }

        /**
         * Resets the background as well as hiding the text, because a recycled row may still carry
         * the error tint from another item.
         */
        private void hideChanges() {
            productChanges.setVisibility(View.GONE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rootView.setBackgroundColor(context.getColor(R.color.white));
            } else {
                rootView.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
            }
        }
    }

    /**
     * For each new item, finds the old item with the same id and sets the price-changed flag when
     * the prices differ; an old 9.99 against a new 10.49 sets it. Items with no old match are
     * added without the flag. The flag is set on the passed objects and never cleared here, and a
     * new list is returned in the same order.
     */
    private CartItemDetails.List markPriceChanges(CartItemDetails.List result) {
        CartItemDetails.List finalResult = new CartItemDetails.List();
        for (CartItemDetails product : result) {
            for (CartItemDetails oldProduct : items) {

                if (product.getId() != oldProduct.getId()) {
                    continue;
                }

                if (product.getPrice() != oldProduct.getPrice()) {
                    product.setPriceChanged(true);
                }
                break;
            }
            finalResult.add(product);
        }
        return finalResult;
    }

    class PromotionViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title)
        TextView title;

        @Bind(R.id.amount)
        PriceTextView amount;


        public PromotionViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        void bind(String displayName, double value) {

            DecimalFormat format = new DecimalFormat("#.00");
            format.setMinimumIntegerDigits(1);

            amount.setPrice(value);

            title.setText(displayName);

            // Visibility follows the adapter-wide flag, so a rebound promotion row matches the
            // discount row's open or closed state.
            setDetailsVisible(detailsExpanded);
        }

        private void setDetailsVisible(boolean shown) {
            if (shown) {
                title.setVisibility(View.VISIBLE);
                amount.setVisibility(View.VISIBLE);
            } else {

                title.setVisibility(View.GONE);
                amount.setVisibility(View.GONE);

            }
        }
    }

    class NotLoggedIn extends RecyclerView.ViewHolder {


        @Bind(R.id.not_logged_in)
        TextView notLoggedIn;

        /**
         * The context must be a RalmetraBaseActivity, or this cast throws.
         */
        @OnClick(R.id.not_logged_in)
        public void onClickNotLoggedIn() {
            ((RalmetraBaseActivity) context).openLogin();
        }


        public NotLoggedIn(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void updateLoginPrompt(boolean loggedIn) {

            // Shown only when logged out; the HTML colours the first phrase white.
            if (!loggedIn) {

                notLoggedIn.setVisibility(View.VISIBLE);

                // The fromHtml overload with a mode flag exists from API 24; older versions use
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    notLoggedIn.setText(Html.fromHtml("<font color=\"#FFFFFF\">ZALOGUJ SIĘ</font> aby sprawdzić dostępność rabatów i kuponów", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    notLoggedIn.setText(Html.fromHtml("<font color=\"#FFFFFF\">ZALOGUJ SIĘ</font> aby sprawdzić dostępność rabatów i kuponów"));
                }

            } else {
                notLoggedIn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Doesn't notify the adapter; the login row shows the new value at its next bind, for example
     * after setPrices or setPromotions.
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * The pick-up row has only its layout, with no fields and no binding.
     */
    class PickUpViewHolder extends RecyclerView.ViewHolder {

        public PickUpViewHolder(View view) {
            super(view);
        }
    }
}
