/*
 * Shows a list of HTML strings as text rows in a RecyclerView. Each row is inflated from the
 * special_product_text layout, ButterKnife binds its TextView in the holder constructor, and
 * bindSpecialProduct renders the string at that position as HTML.
 */
package pl.com.ralmetra.centauros4.product.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import pl.com.ralmetra.centauros4.R;

public class SpecialProductRecycleAdapter extends RecyclerView.Adapter {

    Context context;
    List<String> texts;

    public SpecialProductRecycleAdapter(Context context, List<String> texts) {
        this.context = context;
        // The list is kept by reference, so the row count and the text follow the caller's list.
        this.texts = texts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a SpecialProductViewHolder.
        SpecialProductViewHolder productViewHolder = (SpecialProductViewHolder) holder;
        bindSpecialProduct(productViewHolder, position);
    }

    /**
     * viewType is ignored, because every row uses the same layout.
     */
    public SpecialProductViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.special_product_text, parent, false);

        SpecialProductViewHolder specialProductViewHolder = new SpecialProductViewHolder(v);
        return specialProductViewHolder;
    }

    public void bindSpecialProduct(SpecialProductViewHolder holder, int position) {
        // Html.fromHtml turns the markup into styled text, so tags are not shown as raw
        // characters.
        holder.specialProductText.setText(Html.fromHtml(texts.get(position)));
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class SpecialProductViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.special_product_text) TextView specialProductText;

        public SpecialProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
