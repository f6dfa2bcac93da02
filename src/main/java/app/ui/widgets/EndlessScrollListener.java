/*
 * Asks a subclass for the next page of a paged RecyclerView list when a downward scroll nears the
 * end of the loaded items. onScrolled compares the last visible position against totalItemCount,
 * which callers must keep current through setTotalItemCount or addTotalItemCount because the
 * adapter is never read. When a request fires, the listener increments currentPage, calls
 * onLoadMore and sets loading. No further requests fire until the caller clears loading with
 * setLoading(false) or resetPage. Setting endReached, disabling the listener or losing the network
 * connection also stops requests.
 */
package app.ui.widgets;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.NetworkStateReceiver;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private boolean endReached;
    private int maxPages = Integer.MAX_VALUE;
    int visibleItemCount;
    int totalItemCount;
    private int currentPage;
    private int preloadDistance;
    private int visibleThreshold;
    int lastVisibleItem;
    private boolean loading;
    private boolean enabled = true;
    private LinearLayoutManager layoutManager;

    protected EndlessScrollListener(LinearLayoutManager layoutManager, int preloadDistance,
                                    int visibleThreshold, int startingPageIndex) {
        this.layoutManager = layoutManager;
        this.preloadDistance = preloadDistance;
        this.visibleThreshold = visibleThreshold;
        currentPage = startingPageIndex;
        loading = false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Rewinds to the given page and clears loading, so the next qualifying scroll requests page +
     * 1.
     */
    public void resetPage(int page) {
        this.currentPage = page;
        loading = false;
    }

    public void setMaxPages(int maxPages) {
        this.maxPages = maxPages;
    }

    public void setEndReached(boolean endReached) {
        this.endReached = endReached;
    }

    /**
     * Adds a newly loaded page's item count to the running total that onScrolled compares against.
     */
    public void addTotalItemCount(int addTotalItemCount) {
        totalItemCount += addTotalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(layoutManager == null) return;
        visibleItemCount = recyclerView.getChildCount();
        // Adding one turns the zero-based position into the number of items up to and including
        // the last visible one; with nothing visible, -1 becomes 0.
        lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 1;
        // This replaces the constructor's preloadDistance on every scroll: half of
        // visibleThreshold, at least 1. Example: visibleThreshold 10 gives 5, so with 40 items a
        // request fires once lastVisibleItem reaches 35.
        preloadDistance = Math.max(visibleThreshold/2, 1);
        // Request the next page when scrolling down comes within preloadDistance of the end
        if (totalItemCount >= visibleThreshold && !endReached && !loading && dy > 0 &&
                (totalItemCount - preloadDistance) <= lastVisibleItem &&
                NetworkStateReceiver.isConnected() && enabled) {
            currentPage ++ ;
            onLoadMore(currentPage);
            // This is set after onLoadMore returns, so a setLoading(false) made inside onLoadMore
            // is overwritten; clear loading once the page has actually arrived.
            loading = true;
        }

    }

    public abstract void onLoadMore(int page);
}
