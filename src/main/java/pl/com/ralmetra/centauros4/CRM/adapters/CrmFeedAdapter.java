/*
 * Feeds a RecyclerView with one flat list built from three sources: an Offers object, whose
 * products form a header plus product rows, a list of mobile banners and a list of content items.
 * getItemViewType maps each position to a view type by walking these blocks in order: placeholder,
 * header or progress row, products, banners, content and footer. onCreateViewHolder builds a
 * holder for each type, and onBindViewHolder subtracts the same block offsets to find the list
 * index. The loading, hideContent and showFooter flags change both that mapping and getItemCount,
 * and their setters refresh the list; the data setters do not, so callers must call
 * notifyDataSetChanged or a flag setter after them.
 */
package pl.com.ralmetra.centauros4.CRM.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import pl.com.ralmetra.centauros4.CRM.model.Offers;
import pl.com.ralmetra.centauros4.CRM.model.ProductWithModuleId;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.banners.BannerView;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.basic.views.PriceTextView;
import pl.com.ralmetra.centauros4.basic.views.SimpleProductView;
import pl.com.ralmetra.centauros4.content.listener.ContentListener;
import pl.com.ralmetra.centauros4.content.model.Content;
import pl.com.ralmetra.centauros4.content.viewHolders.ContentViewHolder;
import pl.com.ralmetra.centauros4.product.adapters.ProductBannerAdapter;
import pl.com.ralmetra.centauros4.product.model.Product;

public class CrmFeedAdapter extends RecyclerView.Adapter{

    /**
     * Shared by product rows and banner rows; it must be set before a product row is tapped,
     * because that row's click handler calls it without a null check.
     */
    CrmClickListener clickListener;
    /**
     * Handed to each ContentViewHolder only when the holder is created, so it must be set before
     * the first content row is built to reach every row.
     */
    ContentListener contentListener;
    boolean showFooter;
    boolean loading;
    boolean hideContent;
    private LayoutInflater inflater;
    private Context context;
    private Offers offers;
    /**
     * Both lists start empty so counts are zero before data arrives; the count helpers also treat
     * a null list as zero.
     */
    private Content.List contents = new Content.List();
    private MobileBanner.List banners = new MobileBanner.List();

    public CrmFeedAdapter(Context context) {
        super();
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    public void setClickListener(CrmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setContentListener(ContentListener contentListener) {
        this.contentListener = contentListener;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        this.notifyDataSetChanged();
    }
    public void setLoading(boolean loading) {
        this.loading = loading;
        this.notifyDataSetChanged();
    }
    public void setHideContent(boolean hideContent) {
        this.hideContent = hideContent;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // View types: 1 product, 2 content, 3 empty placeholder, 4 footer, 5 offers header, 6 and
        // 8 progress bar, 7 banner; any other value gets a bare TextView.
        switch (viewType) {
            case 1:
                SimpleProductView productView = new SimpleProductView(context);
                productView.setProductLayout(R.layout.viewholder_crm_product);
                viewHolder = new ProductBannerAdapter.ProductViewHolder(productView);
                break;
            case 2:
                ContentViewHolder contentViewHolder = new ContentViewHolder(inflater.inflate(R.layout.viewholder_content,parent,false), context);
                contentViewHolder.setClickListener(contentListener);
                viewHolder = contentViewHolder;
                break;
            case 3:
                //empty placeholder shown at position 0
                viewHolder = new EmptyViewHolder(new FrameLayout(context));
                break;
            case 4:
                // RecyclerView.ViewHolder is abstract, so a layout without its own holder class is
                // wrapped in an anonymous subclass whose toString only delegates.
                viewHolder = new RecyclerView.ViewHolder(inflater.inflate(R.layout.viewholder_crm_footer, parent, false)) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
                break;
            case 5:
                viewHolder = new OffersHeaderViewHolder(inflater.inflate(R.layout.viewholder_crm_your_discounts, parent, false));
                break;
            case 6:

                viewHolder = new RecyclerView.ViewHolder(inflater.inflate(R.layout.viewholder_prograss_bar, parent, false)) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
                break;

            case 8:

                viewHolder = new RecyclerView.ViewHolder(inflater.inflate(R.layout.viewholder_prograss_bar, parent, false)) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
                break;
            case 7:

                viewHolder = new BannerViewHolder(inflater.inflate(R.layout.viewholder_crm_banner, parent, false));
                break;
            default:
                viewHolder = new RecyclerView.ViewHolder(new TextView(context) ){
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
                break;
        }

        return viewHolder;
    }

    protected int getContentCount() {
        return contents==null?0:contents.size();
    }

    protected int getBannerCount() {
        return banners==null?0:banners.size();
    }

    /**
     * Counts the product block including its header row: three products give 4, while null offers
     * or a null product list give 0, which also removes the header.
     */
    protected int getProductCount(){
        return offers==null || offers.getProductWithModuleId()==null?0:offers.getProductWithModuleId().size()+1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){

            case 7:
                try {
                    // Relies on the root of the banner layout being a BannerView; any exception
                    // from the cast or the lookup is printed and the row is left unbound.
                    BannerView bannerView = (BannerView) holder.itemView;
                    // Banners start right after the placeholder and the product block: with 3
                    // products (product count 4), position 5 binds banner 0.
                    bannerView.setMobileBanner(banners.get(position - (getProductCount() + 1)));
                    bannerView.setOnBannerClickListener(clickListener);
                }catch (Exception e){e.printStackTrace();}
                break;
            case 1:
                // Products start at position 2, after the placeholder and the header, so position
                // 2 binds product 0.
                final Product product = offers.getProductWithModuleId().get(position - 2).getProduct();
                final ProductBannerAdapter.ProductViewHolder productHolder = (ProductBannerAdapter.ProductViewHolder) holder;
                productHolder.bind(product, context);
                productHolder.getProductView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks the item up again at tap time from the bound position, so the
                        // listener gets the ProductWithModuleId wrapper rather than the bare
                        // Product.
                        clickListener.onProductClick(offers.getProductWithModuleId().get(position - 2), productHolder);
                    }
                });

                break;
            case 2:
                ((ContentViewHolder) holder).bindContent(contents.get(position-(1+getProductCount()+getBannerCount())));
                break;
            case 5:
                ((OffersHeaderViewHolder) holder).bindOffers(offers);
                break;

        }
    }

    @Override
    public int getItemCount() {
        // One slot for the placeholder, plus the product block and one more slot when products
        // exist; without products only the placeholder is counted here.
        int count = getProductCount()>0?1 + getProductCount() + 1:1;
        count += getContentCount();
        count += getBannerCount();
        if (loading)
            ++count;
        if (hideContent)
            ++count;
        if (showFooter)
            ++count;
        // The list always ends up with at least three items: an empty adapter with no flags
        // reaches 1 here and gets 2 more, giving the placeholder, a footer-type row at position 1
        // and a fallback row at position 2. Any larger count gets one extra slot.
        if (count!=1)
            ++count;
        else
            count+=2;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the placeholder whatever data is present.
        if(position<=0)
            return 3;   //empty placeholder

        // Position 1 shows the progress row while loading, even when products exist, and otherwise
        // the offers header when there are products; with neither it falls through to the banner,
        // content or footer checks.
        if(position<=1 ){
            if(loading)
                return 8;
            else if(getProductCount() != 0)
                return 5;
        }
        // Product rows fill positions 2 up to the product count: with product count 4 they are
        // positions 2, 3 and 4, because the counted header makes productCount+1 an exclusive
        // bound.
        if(position<getProductCount()+1 && getProductCount() != 0)
            return 1;
        if(position<getProductCount()+1 + getBannerCount()) {
            return 7;
        }
        // Past the banners, hideContent turns every remaining position into a progress row, so
        // neither content nor footer is shown.
        if(hideContent)
            return 8;
        if(position<getProductCount()+1 + getBannerCount() + getContentCount())
            return 2;
        // With showFooter set, every position after the content becomes a progress row, so the
        // footer layout is used only while showFooter is false.
        if(showFooter)
            return 8;
        // One footer row follows the content directly; any later position gets type 0, the
        // fallback TextView.
        if(position<getProductCount()+2 + getBannerCount() + getContentCount())
            return 4;

        return 0;
    }

    /**
     * Extends the banner listener so a single object can serve product rows and also be handed to
     * each BannerView.
     */
    public interface CrmClickListener extends BannerView.OnBannerClickListener {
        public void onProductClick(ProductWithModuleId product, ProductBannerAdapter.ProductViewHolder holder);
    }

    public void setContents(Content.List contents) {
        this.contents = contents;
    }

    public void setOffers(Offers offers) {
        this.offers = offers;
    }

    public void setBanners(MobileBanner.List rows) {
        this.banners = rows;
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class OffersHeaderViewHolder extends RecyclerView.ViewHolder{
        PriceTextView priceView;

        public OffersHeaderViewHolder(View itemView) {
            super(itemView);
            // Looks the price view up once per holder; bindOffers then only sets the total saving
            // on it.
            priceView = (PriceTextView) itemView.findViewById(R.id.crm_header_price);
        }

        public void bindOffers(Offers offers){
            priceView.setPrice(offers.getTotalSaving());
        }
    }
}
