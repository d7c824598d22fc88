/*
 * Supplies content rows to a RecyclerView. Items are only ever appended, through addContents. Each
 * row is inflated from viewholder_content, wrapped in a ContentViewHolder that is given the
 * listener for clicks, and bound to the item at its position.
 */
package pl.com.ralmetra.centauros4.content.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.content.listener.ContentListener;
import pl.com.ralmetra.centauros4.content.model.Content;
import pl.com.ralmetra.centauros4.content.viewHolders.ContentViewHolder;

public class ContentListAdapter extends RecyclerView.Adapter<ContentViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until the first page is added.
     */
    private Content.List contents = new Content.List();
    private Context context;
    private ContentListener listener;

    public ContentListAdapter(Context context, ContentListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_content, parent, false);

        ContentViewHolder holder = new ContentViewHolder(view, context);
        holder.setClickListener(listener);

        return holder;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        bindContent(holder, position);
    }

    public void bindContent(ContentViewHolder holder, int position) {
        holder.bindContent(contents.get(position));
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * Appends rather than replaces, so pages accumulate in arrival order: adding a page of 10 to
     * 20 rows gives 30. notifyDataSetChanged redraws every row, not only the new ones.
     */
    public void addContents(Content.List contents) {
        this.contents.addAll(contents);
        notifyDataSetChanged();
    }
}
