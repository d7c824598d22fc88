/*
 * Row that shows a title, a price and a promotion-details label, which togglePromotionDetails
 * switches between two fixed texts.
 */
package pl.com.ralmetra.centauros4.checkout.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.PriceTextView;

public class PriceInfoViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.text)
    TextView title;
    @Bind(R.id.price)
    PriceTextView price;
    @Bind(R.id.promotion_details)
    TextView promotionDetails;

    public PriceInfoViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Passes the price as text to PriceTextView, whereas setInfoWithPrice passes a number to its
     * other setPrice overload.
     */
    public void setInfo(String info, String priceString, String details) {
        title.setText(info);
        price.setPrice(priceString);
        promotionDetails.setText(details);
    }

    public void setInfoWithPrice(String info, double price, String details) {
        title.setText(info);
        this.price.setPrice(price);
        promotionDetails.setText(details);
    }

    public void togglePromotionDetails() {

        // Any text other than the first label, such as the details set through setInfo, is
        // replaced by that first label on the first toggle. Only after that does the label
        // alternate between the two fixed texts.
        if (promotionDetails.getText().equals("SZCZEGÓŁY"))
            promotionDetails.setText("ZWIŃ");
        else
            promotionDetails.setText("SZCZEGÓŁY");
    }
}
