/*
 * RecyclerView adapter with one row per category, showing its name and an image that is hidden for
 * categories marked last. A click on the name calls selectCategory and a click on the image calls
 * openCategory on the listener, which is copied to each holder at bind time. The list is held by
 * reference, so callers add to getCategories() and then notify the adapter.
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
import pl.com.ralmetra.centauros4.category.model.Category;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    Context context;
    Category.List categories;
    OnCategoryClickListener listener;

    public CategoryAdapter(Context context, Category.List categories) {
        this.context = context;
        this.categories = categories;
    }

    public Category.List getCategories() {
        return categories;
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.bindCategory(categories.get(position));
        // The listener is copied on every bind, so a listener set after rows are shown reaches
        // them only when they are rebound.
        holder.setListener(listener);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.category_item_list)
        ImageView imageView;

        @Bind(R.id.category_item_name)
        TextView textView;

        OnCategoryClickListener listener;
        public CategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindCategory(final Category category) {
            textView.setText(category.getName());
            if(category.isLast()) {
                // INVISIBLE rather than GONE keeps the image's space in the row layout.
                imageView.setVisibility(View.INVISIBLE);
            } else {
                // recycled holders may still have the arrow hidden
                imageView.setVisibility(View.VISIBLE);
            }

            // Each bind replaces the click listeners left by the holder's previous category. Both
            // read the holder's listener field at click time, so a null listener fails only when
            // the view is clicked.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.openCategory(category);
                }
            });

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectCategory(category);
                }
            });
        }

        public void setListener(OnCategoryClickListener listener) {
            this.listener = listener;
        }
    }

    public interface OnCategoryClickListener {
        void selectCategory(Category category);

        void openCategory(Category category);
    }
}
