/*
 * Adapter that shows one row per Tag constant, in declaration order, each with the tag's icon and
 * display name. Row clicks go to the OnTagClickListener given at construction and pass the tag
 * stored in the holder.
 */
package pl.com.ralmetra.centauros4.category.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.category.enums.Tag;

public class TagCategoryAdapter extends RecyclerView.Adapter<TagCategoryAdapter.TagCategoryViewHolder> {

    Context context;
    OnTagClickListener listener;

    public TagCategoryAdapter(Context context, OnTagClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public TagCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_category_tag, parent, false);
        return new TagCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TagCategoryViewHolder holder, int position) {
        // The position maps straight to the enum ordinal, so position 0 is the first declared
        // constant. getItemCount returns the number of constants, so every position has a tag.
        Tag tag = Tag.values()[position];
        holder.bindTag(tag);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // holder.tag is read at click time instead of capturing tag, so a recycled holder
                // reports the tag it currently shows.
                listener.onTagClick(holder.tag);
            }
        });
    }

    @Override
    public int getItemCount() {
        return Tag.values().length;
    }

    public class TagCategoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.adapter_category_tag_image) ImageView iconImageView;
        @Bind(R.id.adapter_category_tag_name) TextView nameTextView;

        /**
         * Set by bindTag and read by the row's click handler.
         */
        private Tag tag;

        public TagCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTag(Tag tag) {
            this.tag = tag;
            iconImageView.setImageResource(tag.getIconId());
            nameTextView.setText(tag.getName());
        }
    }

    public interface OnTagClickListener {
        void onTagClick(Tag tag);
    }
}
