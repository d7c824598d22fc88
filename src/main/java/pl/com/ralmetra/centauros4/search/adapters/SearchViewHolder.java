/*
 * Base holder for rows in both search adapters. It records the item being bound, leaves drawing to
 * the subclass's bind, and reports taps on the whole row to a SuggestionClickListener along with
 * that item. Taps are ignored until a listener is set.
 */
package pl.com.ralmetra.centauros4.search.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import pl.com.ralmetra.centauros4.search.model.SearchItem;

public abstract class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private SearchSuggestionItemAdapter.SuggestionClickListener listener;
    private SearchItem item;
    public SearchViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }
    /**
     * The item is stored before bind, so a later tap reports the row's current item.
     */
    void setItem(SearchItem item) {
        this.item = item;
        bind(item);
    }

    void setListener(SearchSuggestionItemAdapter.SuggestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onSuggestionClicked(item, this);
        }
    }
    public abstract void bind(SearchItem item);
}
