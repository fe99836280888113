/*
 * The loading flag blocks further calls from the moment onLoadMore runs until the item count rises
 * above the count last seen.
 */
package garvidor.companyapp.training.Component;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number when the list, grown since the last call, is
 * scrolled to within a few rows of its end.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager mLinearLayoutManager;
    private int previousTotal = 0;
    /**
     * Starting true means the first call waits until the list first holds items.
     */
    private boolean loading = true;
    /**
     * Starts at 1, so the first onLoadMore receives 2.
     */
    private int current_page = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: 20 items, 8 on screen, first visible at 7: 20 - 8 = 12 <= 7 + 5, so page 2 is
        // asked for.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + VISIBLE_THRESHOLD) {
            current_page++;
            onLoadMore(current_page);
            // If that page adds no items, the flag stays set and no later call is made.
            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page);
}
