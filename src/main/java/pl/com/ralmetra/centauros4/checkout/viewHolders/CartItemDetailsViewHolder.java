/*
 * RecyclerView row for one cart item. The constructor binds the view fields through ButterKnife
 * and keeps the context for Picasso and string resources. bindItem fills the name, quantity, unit
 * and total prices and the picture, shows at most one stock or price message, and forwards clicks
 * to an ItemClickListener.
 */
package pl.com.ralmetra.centauros4.checkout.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.Locale;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.PriceTextView;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;

public class CartItemDetailsViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.product_name)
    TextView name;
    @Bind(R.id.price)
    PriceTextView price;
    @Bind(R.id.overall_price)
    PriceTextView overallPrice;
    @Bind(R.id.product_picture)
    ImageView productPic;
    @Bind(R.id.product_changes)
    TextView changeTextView;
    @Bind(R.id.requiredQuantity)
    TextView requiredQuantity;
    private final Context context;

    public CartItemDetailsViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(final CartItemDetails item, final ItemClickListener listener) {
        // Holders are recycled, so the message is hidden and the total shown again first;
        // otherwise a message or a hidden total from a previously bound item would remain.
        changeTextView.setVisibility(View.GONE);
        name.setText(item.getName());

        // Uses the default locale, so a quantity of 3 gives "3 x ".
        requiredQuantity.setText(String.format("%d x ", item.getRequiredQuantity()));
        price.setPrice(item.getFormattedPrice());
        overallPrice.setPrice(item.getTotal());
        overallPrice.setVisibility(View.VISIBLE);

        Picasso.with(context).load(item.getSmallPictureUrl()).into(productPic);
        // The checks below all write the same TextView, so the last one that matches wins: a price
        // change beats unavailable, which beats low stock. For quantity 5 with stock 0, the
        // low-stock text is replaced by the unavailable text and the total is hidden. If the price
        // also changed, the price-change text shows but the total stays hidden.
        if(item.getRequiredQuantity()>item.getStock()){
            changeTextView.setVisibility(View.VISIBLE);
            changeTextView.setText(String.format(Locale.getDefault(),context.getString(R.string.product_only_few_items),item.getStock()));
        }
        if(item.getStock()==0){
            changeTextView.setVisibility(View.VISIBLE);
            changeTextView.setText(R.string.product_unavaleible);
            overallPrice.setVisibility(View.GONE);
        }
        if(item.getPriceChanged()){
            changeTextView.setVisibility(View.VISIBLE);
            changeTextView.setText(R.string.price_change);
        }

        // A new listener is set on every bind, so a click reports the item bound most recently;
        // with a null listener, clicks are ignored.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onItemClick(item, CartItemDetailsViewHolder.this);
                }
            }
        });
    }

    public ImageView getProductPic() {
        return productPic;
    }

    public interface ItemClickListener {
        void onItemClick(CartItemDetails item, CartItemDetailsViewHolder itemViewHolder);
    }
}
