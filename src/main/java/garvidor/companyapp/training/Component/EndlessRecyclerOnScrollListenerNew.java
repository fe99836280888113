package garvidor.companyapp.training.Component;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the list's layout manager on every scroll towards the end; the caller
 * decides from the visible rows whether to load the next page.
 */
public abstract class EndlessRecyclerOnScrollListenerNew extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListenerNew(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            onLoadMore(mLinearLayoutManager);
        }
    }

    public abstract void onLoadMore(LinearLayoutManager linearLayoutManager);
}
