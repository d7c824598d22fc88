/*
 * Scroll listener for a RecyclerView with a LinearLayoutManager that asks for more data as the
 * user nears the end. On each scroll event it compares how many items lie beyond the visible ones
 * with a threshold. When few are left, it calls onLoadMore with the current item count.
 */
package pl.com.ralmetra.centauros4.basic.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public static String TAG = EndlessScrollListener.class.getSimpleName();

    private int previousTotal = 0;
    private boolean loading = false;
    /**
     * The number of items that may remain past the visible window before more are requested.
     */
    private int visibleThreshold = 2;
    int firstVisibleItem, visibleCount, totalItemCount;
    private int currentPage = 1;

    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (loading) {
            if (totalItemCount > previousTotal) {
                previousTotal = totalItemCount;
            }
        }

        // Example: 20 items, 5 children on screen and first visible position 13 give 20 - 5 = 15
        // and 13 + 2 = 15, so onLoadMore(20) runs; at position 12 it does not. While loading is
        // false, this fires on every scroll event that meets the condition.
        if (!loading && (totalItemCount - visibleCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            currentPage++;
            onLoadMore(totalItemCount);

        }
    }


    public abstract void onLoadMore(int totalItemCount);

}
