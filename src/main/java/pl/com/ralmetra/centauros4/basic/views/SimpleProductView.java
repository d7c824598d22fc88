package pl.com.ralmetra.centauros4.basic.views;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.cart.ProductCartPresenter;
import pl.com.ralmetra.centauros4.product.model.Product;

/**
 * Product tile whose content depends on the layout given to setProductLayout. Any bound view may
 * be missing from that layout, so each update checks its view for null.
 */
public class SimpleProductView extends FrameLayout {
    @Bind(R.id.product_cart_view)
    CartView cartView;

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getNameTextView() {
        return nameTextView;
    }

    @Bind(R.id.product_image)
    ImageView imageView;
    @Bind(R.id.product_price)
    PriceComponentOneLine priceComponentOneLine;
    @Bind(R.id.product_price_crm)
    PriceComponentCrm priceComponentCrm;
    @Bind(R.id.product_name)
    TextView nameTextView;
    @Bind(R.id.product_opinion)
    TextView opinionTextView;
    @Bind(R.id.product_opinion_rating)
    RatingBar opinionRatingBar;
    @Bind(R.id.product_opinion_author)
    TextView opinionAuthorTextView;
    @Bind(R.id.product_opinion_number)
    TextView opinionNumberText;
    Product product;
    int productLayout;
    @Bind(R.id.product_promo)
    TextView promotionText;
    @Bind(R.id.product_new)
    TextView newText;
    @Bind(R.id.product_rossne)
    TextView rossneText;
    @Bind(R.id.product_onlyInRalmetra)
    TextView onlyInRossmanText;
    @Bind(R.id.product_soon)
    TextView soonTextView;


    public SimpleProductView(Context context) {
        super(context);
    }

    public int getProductLayout() {
        return productLayout;
    }

    /**
     * Replaces all children with a fresh inflation. Earlier bound views are stale until
     * refreshViews binds again.
     */
    public void setProductLayout(int productLayout) {
        this.productLayout = productLayout;
        removeAllViews();
        inflate(getContext(), productLayout, this);
    }


    public CartView getCartView() {
        return cartView;
    }


    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
        refreshViews();
    }

    /**
     * setProductLayout must be called first, or this throws. Binding on every refresh keeps the
     * fields in step with the current layout.
     */
    public void refreshViews() {
        if (productLayout == 0) {
            throw new IllegalArgumentException("set ProductLayout first");
        }
        ButterKnife.bind(this);
        updateBadges();
        updateImage();
        updateName();
        updateOpinion();
        updateRating();
        updateOpinionCount();
        updateCart();
        updatePrices();
    }

    private void updatePrices() {
        // The price block is shown first and then hidden again in two cases. Upcoming products (a
        // future newness date or the new-soon flag) get the "coming soon" label instead. Products
        // with both price and old price at zero are hidden too.
        if (priceComponentOneLine != null) {
            priceComponentOneLine.setPriceForProduct(product);
            priceComponentOneLine.setVisibility(VISIBLE);
            if (soonTextView != null) {
                if ((product.getNewnessFrom() != null && product.getNewnessFrom().after(new Date(System.currentTimeMillis())))
                        || product.isNewSoon()) {
                    priceComponentOneLine.setVisibility(GONE);
                    soonTextView.setVisibility(VISIBLE);
                    soonTextView.setText("Dostępne wkrótce");
                } else {
                    soonTextView.setVisibility(GONE);
                }
            }

            if (product.getPrice() == 0 && product.getOldPrice() == 0) {
                priceComponentOneLine.setVisibility(GONE);
            }
        }
        if (priceComponentCrm != null) {
            priceComponentCrm.setPriceForProduct(product);
            // The saving percent is rounded to a whole number: 14.6 gives "15%". Anything below
            // 0.5 gives "0%", which the CRM block hides.
            priceComponentCrm.setDiscount(Math.round(product.getSavingMoneyPercent()) + "%");
        }
    }

    private void updateCart() {
        // A layout without product_cart_view has no cart to update.
        if (getCartView() != null && getCartView().getCartViewAdapter() != null) {
            ProductCartPresenter presenter = (ProductCartPresenter) getCartView().getCartViewAdapter();
        }
    }

    @OnClick(R.id.product_cartButton)
    void onProductCartClick() {
        if (getCartView().cartViewAdapter != null) {
            getCartView().cartViewAdapter.onSelect(product);
        }
    }

    private void updateOpinionCount() {
        if (opinionNumberText != null) {
            // The singular form is used only for exactly one opinion. A count of zero hides the
            // label.
            if (product.getOpinionCount() == 1) {
                opinionNumberText.setText(String.format("(%s Opinia)", product.getOpinionCount()));
            } else {
                opinionNumberText.setText(String.format("(%s Opinii)", product.getOpinionCount()));
            }
            opinionNumberText.setVisibility(product.getOpinionCount() == 0 ? GONE : VISIBLE);
        }
    }

    private void updateRating() {
        if (opinionRatingBar != null) {
            opinionRatingBar.setRating((float) product.getAverageRating());
            // INVISIBLE rather than GONE keeps the rating's space in the layout.
            if (product.getAverageRating() == 0) {
                opinionRatingBar.setVisibility(View.INVISIBLE);
            } else {
                opinionRatingBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateOpinion() {
        if (opinionTextView != null) {
            // getOpinionIntro() must not return null. Breaks and tabs are removed, and escaped
            // brackets are restored so style blocks can be stripped. The greedy pattern removes
            // everything from the first opening style tag to the last closing one. The result is
            // rendered as HTML inside quotes.
            String intro = product.getOpinionIntro()
                    .replace("\n", "")
                    .replace("\r", "")
                    .replace("\t", "")
                    .replaceAll("&lt;", "<")
                    .replaceAll("&gt;", ">")
                    .replaceAll("<style.*</style>", "")
                    .trim();

            boolean empty = StringUtils.isBlank(intro);
            opinionTextView.setVisibility(empty ? View.GONE : View.VISIBLE);
            opinionTextView.setText(Html.fromHtml("\"" + intro + "\""));
        }
        if (opinionAuthorTextView != null) {
            boolean empty = StringUtils.isBlank(product.getOpinionIntroAuthor());
            opinionAuthorTextView.setVisibility(empty ? View.GONE : View.VISIBLE);
            opinionAuthorTextView.setText(product.getOpinionIntroAuthor());
        }
    }

    private void updateName() {
        if (nameTextView != null) {
            nameTextView.setText(product.getName());
            // The name is built from the product id, so id 42 gives "42_product_name". This lets
            // shared-element transitions match this product's views.
            ViewCompat.setTransitionName(nameTextView, product.getId() + "_product_name");
        }
    }

    private void updateImage() {
        if (imageView != null) {
            String url = product.getSmallPictureUrl();
            // relative picture paths are resolved against the shop host
            if (!product.getSmallPictureUrl().startsWith("http://")
                    && !product.getSmallPictureUrl().startsWith("https://")) {
                url = "https://shop.example" + product.getSmallPictureUrl();
            }
            Picasso.with(getContext())
                    .load(url)
                    .centerCrop()
                    .fit()
                    .into(imageView);
            ViewCompat.setTransitionName(imageView, product.getId() + "_product_image");
        }
    }

    private void updateBadges() {
        if (promotionText != null) {
            promotionText.setVisibility(product.isPromotion() ? View.VISIBLE : View.GONE);
        }
        if (newText != null) {
            newText.setVisibility(product.isNew() ? View.VISIBLE : View.GONE);
        }
        if (rossneText != null) {
            rossneText.setVisibility(product.isRossne() ? View.VISIBLE : View.GONE);
        }
        if (onlyInRossmanText != null) {
            onlyInRossmanText.setVisibility(product.isRalmetra() ? View.VISIBLE : View.GONE);
        }
    }

}
