/*
 * Feeds a RecyclerView that mixes product rows and banner rows drawn from one list of
 * BannerProductItem. getItemViewType picks the row kind from what each item holds,
 * onCreateViewHolder builds a SimpleProductView or a BannerView to match, and onBindViewHolder
 * fills that view and routes its clicks to the Callback2 listener. productViewType is both the
 * view-type code for product rows and the layout handed to SimpleProductView, so it should be set
 * before the first rows are created.
 */
package pl.com.ralmetra.centauros4.product.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.banners.BannerView;
import pl.com.ralmetra.centauros4.banners.model.BannerProductItem;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.basic.cart.ProductCartPresenter;
import pl.com.ralmetra.centauros4.basic.fragments.ProductBannerListFragment;
import pl.com.ralmetra.centauros4.basic.views.SimpleProductView;
import pl.com.ralmetra.centauros4.product.model.Product;

/**
 * Adapter for the Product RecyclerView
 */
public class ProductBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<BannerProductItem> items;
    Context context;
    /**
     * Defaults to 0 until setProductViewType is called; it must not equal -1 or -2, the codes for
     * the other row kinds.
     */
    int productViewType;
    LayoutInflater inflater;
    ProductBannerListFragment.Callback2 listener;

    public ProductBannerAdapter(List<BannerProductItem> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(ProductBannerListFragment.Callback2 listener) {
        this.listener = listener;
    }

    /**
     * Only the reference is replaced; the adapter's observers are not notified here, so the caller
     * decides when the list is redrawn.
     */
    public void setItems(List<BannerProductItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Any type other than productViewType, including -2 for an item with neither product nor
        // banner, gets a BannerView.
        if (viewType == productViewType) {
            SimpleProductView productView = new SimpleProductView(context);
            // The view-type code doubles as the layout chosen for the product view.
            productView.setProductLayout(productViewType);
            holder = new ProductViewHolder(productView);
        } else {
            BannerView bannerView = new BannerView(context);
            holder = new BannerViewHolder(bannerView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This branch must match the holder kind that onCreateViewHolder created for productViewType, or the cast
        // below fails.
        if (holder.getItemViewType() == productViewType) {
            final Product product = items.get(position).getProduct();
            final ProductViewHolder productHolder = (ProductViewHolder) holder;
            productHolder.bind(product, context);

            productHolder.getProductView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks, and a click with no listener does nothing.
                    if (listener != null) {
                        listener.onProductClicked(product, productHolder);
                    }
                }
            });
        } else {
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            BannerView b = bannerHolder.bannerView;
            // For an item with neither product nor banner (type -2), this passes a null banner.
            b.setMobileBanner(items.get(position).getBanner());
            b.setOnBannerClickListener(new BannerView.OnBannerClickListener() {
                @Override
                public void onBannerClick(MobileBanner banner, Intent intent) {
                    if (listener != null) {
                        listener.onBannerClicked(banner, intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public BannerProductItem getItem(int position) {
        return items.get(position);
    }

    /**
     * For example, with productViewType 3, an item holding a product yields 3, an item holding
     * only a banner yields -1, and an item holding neither yields -2.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getProduct() != null ? productViewType : (getItem(position).getBanner() != null ? -1 : -2 );
    }

    public void setProductViewType(int productViewType) {
        this.productViewType = productViewType;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        BannerView bannerView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerView = (BannerView) itemView;
        }
    }


    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        SimpleProductView productView;
        View cartLayout;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productView = (SimpleProductView) itemView;
            // The cart layout is looked up once per holder and reused on every bind.
            cartLayout = productView.findViewById(R.id.product_cartLayout);
        }

        public SimpleProductView getProductView() {
            return productView;
        }

        /**
         * Each bind creates a new ProductCartPresenter for the product, attaches it as the cart
         * view's adapter, binds it to the cart layout, refreshes the cart views and hides the
         * badge, in that order.
         */
        public void bind(Product product, Context context) {
            productView.setProduct(product);
            ProductCartPresenter cartPresenter = new ProductCartPresenter(context, product);
            productView.getCartView().setCartViewAdapter(cartPresenter);
            cartPresenter.bindCartView(R.id.product_cartLayout);
            cartPresenter.updateCartViews();
            cartPresenter.hideCartBadge();

            if (!product.isShowCart()) {
                // INVISIBLE keeps the cart's space in the layout, so rows with and without a cart
                // stay the same height.
                cartLayout.setVisibility(View.INVISIBLE);
            } else {
                cartLayout.setVisibility(View.VISIBLE);
            }

            // Runs last, after the product and cart state have been set.
            productView.refreshViews();
        }
    }


}
