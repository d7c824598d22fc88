/*
 * Lists shops in a RecyclerView, inflating adapter_shop for each row and filling it through the
 * ButterKnife-bound views of the inner ShopViewHolder. The adapter-wide selectable flag decides at
 * bind time whether a row's select button shows, and tapping that button passes the row's shop to
 * the ShopSelectionListener. The holder is an inner, non-static class so it can read selectable
 * and listener from its adapter.
 */
package pl.com.ralmetra.centauros4.delivery.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.delivery.model.Shop;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ShopViewHolder> {

    public interface ShopSelectionListener{
        void onShopSelected(Shop shop);
    }

    /**
     * The constructor replaces this empty list with its argument.
     */
    Shop.List shops=new Shop.List();
    ShopSelectionListener listener;
    Context context;
    private boolean selectable;

    public ShopAdapter(Shop.List shops, Context context) {
        this.shops = shops;
        this.context = context;
    }

    public void setListener(ShopSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shop, parent, false);
        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, int position) {
        holder.bind(shops.get(position));
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    /**
     * Read only in bind, so rows already on screen keep their old button state until they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public class ShopViewHolder extends RecyclerView.ViewHolder{

        /**
         * Kept so the click handler knows which shop this recycled row currently shows.
         */
        private Shop shop;

        @Bind(R.id.shop_name)
        TextView shopName;
        @Bind(R.id.shop_addres)
        TextView shopAdress;

        @Bind(R.id.shop_select)
        Button selectButton;

        public ShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this ,itemView);
        }

        public void bind(Shop shop) {
            this.shop = shop;
            // The shop_name view gets the address line, while the shop_addres view gets the postal
            // code, a space and the city name.
            shopName.setText(shop.getAddressLine());
            shopAdress.setText(shop.getPostalCode()+" "+shop.getCityName());
            // INVISIBLE instead of GONE keeps the button's space, so selectable and non-selectable
            // rows keep the same layout.
            if(selectable)
                selectButton.setVisibility(View.VISIBLE);
            else
                selectButton.setVisibility(View.INVISIBLE);
        }

        @OnClick(R.id.shop_select)
        void onClickSelectShop(){
            listener.onShopSelected(shop);
        }
    }

}
