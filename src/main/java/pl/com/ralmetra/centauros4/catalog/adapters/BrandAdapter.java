/*
 * Shows ProductBrand rows in a RecyclerView, each with the brand name, its count in parentheses
 * and a checkbox for its selected flag. The adapter owns its list: callers refill it through
 * getBrands and then call notifyDataSetChanged. A tap on the name or the box flips the brand's own
 * selected flag, so the selection lives in the model objects, not in the adapter.
 */
package pl.com.ralmetra.centauros4.catalog.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.catalog.model.ProductBrand;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder> {

    /**
     * Never reassigned, so a list reference obtained from getBrands stays the one the adapter
     * draws from.
     */
    ProductBrand.List brands = new ProductBrand.List();
    Context context;

    public BrandAdapter(Context context) {
        this.context = context;
    }

    public ProductBrand.List getBrands() {
        return brands;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new BrandViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.adapter_brand,
                        parent,
                        false)
        );
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        holder.bind(brands.get(position));
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }


    public class BrandViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.adapter_brand_name)
        TextView nameTextView;
        @Bind(R.id.adapter_brand_number)
        TextView numberTextView;
        @Bind(R.id.adapter_brand_checkbox)
        CheckBox checkBox;

        public BrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bind(final ProductBrand brand) {
            nameTextView.setText(brand.getName());
            // A count of 7 shows as "(7)".
            numberTextView.setText(String.format("(%s)", brand.getCount()));
            checkBox.setChecked(brand.isSelected());
            View.OnClickListener onClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box flips its own check on a click, but a tap on the name changes only
                    // the model, and the box shows that change once the row is bound again.
                    brand.setSelected(!brand.isSelected());
                }
            };
            nameTextView.setOnClickListener(onClick);
            checkBox.setOnClickListener(onClick);

        }
    }
}
