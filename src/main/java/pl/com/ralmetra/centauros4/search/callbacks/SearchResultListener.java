/*
 * Callbacks that a search screen host implements, on top of BasicView, for a submitted query, a
 * chosen category, a tapped result and a request to show suggestions.
 */
package pl.com.ralmetra.centauros4.search.callbacks;

import android.support.v7.widget.RecyclerView;

import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.search.model.SearchItem;

public interface SearchResultListener extends BasicView {
    void onQuerySubmitted(String query);
    void onCategorySelected(SearchItem item);
    void onItemClicked(SearchItem item, RecyclerView.ViewHolder holder);
    void showSuggestions();

}
