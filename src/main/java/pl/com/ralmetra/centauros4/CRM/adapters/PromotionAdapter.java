/*
 * Shows one promotion result as a list: a header row at position 0 with the promotion's date
 * range, followed by one row per promoted product. getItemViewType, getItemCount and
 * onBindViewHolder share the offset of one header row, so product i sits at position i+1. Taps on
 * a product are passed to a PromotionClickListener with the bare Product and its holder.
 * setPromotion does not refresh the list, so callers must call notifyDataSetChanged after it.
 */
package pl.com.ralmetra.centauros4.CRM.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.com.ralmetra.centauros4.CRM.model.ResultOfListOfPromotion;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.SimpleProductView;
import pl.com.ralmetra.centauros4.product.adapters.ProductBannerAdapter;
import pl.com.ralmetra.centauros4.product.model.Product;

public class PromotionAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private final Context context;
    ResultOfListOfPromotion promotion;
    PromotionClickListener clickListener;

    public PromotionAdapter(Context context) {
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    public void setClickListener(PromotionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface PromotionClickListener{
        public void onProductClick(Product product, ProductBannerAdapter.ProductViewHolder holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType produces only types 1 and 3, so the null result for other types is never
        // reached.
        switch (viewType) {
            case 1:
                SimpleProductView productView=new SimpleProductView(context);
                productView.setProductLayout(R.layout.viewholder_crm_rossne_product);
                viewHolder =new ProductBannerAdapter.ProductViewHolder(productView);
                break;
            case 3:
                viewHolder=new RecyclerView.ViewHolder(inflater.inflate(R.layout.viewholder_crm_rossne_header,parent,false)) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                final Product product = promotion.getPromotionProduct().get(position - 1);
                final ProductBannerAdapter.ProductViewHolder productHolder = (ProductBannerAdapter.ProductViewHolder) holder;
                productHolder.bind(product, context);
                // The description goes into a view that exists only in this row layout, looked up
                // again on each bind.
                TextView detailView=(TextView) productHolder.itemView.findViewById(R.id.product_rossne_promo_detail);
                detailView.setText(product.getDescription());

                productHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setClickListener must have been called before the row is tapped; the
                        // product is read again from the bound position.
                        clickListener.onProductClick(promotion.getPromotionProduct().get(position -1), productHolder);
                    }
                });
                break;
            case 3:
                ((TextView)holder.itemView).setText(String.format("promocja ważna %s",promotion.getDateRange()));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0) return 3;
        else return 1;
    }

    @Override
    public int getItemCount() {
        // A promotion with 3 products gives 4 rows, with positions 1 to 3 mapping to products 0 to
        // 2; without a promotion the list is empty. Once a promotion is set, its product list must
        // be non-null.
        return promotion!=null?promotion.getPromotionProduct().size() + 1:0;
    }

    public void setPromotion(ResultOfListOfPromotion rows) {
        this.promotion = rows;
    }

}
