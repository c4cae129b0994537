package com.zalrotec.investors.view.common.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Requests the next page when the last visible item comes within the threshold of the end of the
 * loaded items. Subclasses fetch the data in onLoadMore.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold;
    // The current offset index of data you have loaded
    private int currentPage;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int initPage;

    public EndlessRecyclerViewScrollListener(int visibleThreshold, int currentPage) {
        this.visibleThreshold = visibleThreshold;
        // The stored threshold is twice the given one. For example, a threshold of 5 with 40 items
        // loaded triggers once the last visible position plus 10 exceeds 40, that is, past
        // position 30.
        this.visibleThreshold *= 2;
        this.currentPage = currentPage;
        // Kept so the page count can return here when the dataset shrinks.
        initPage = currentPage;
    }

    /**
     * Returns the largest position across all spans. An empty array gives 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();

        int lastVisibleItemPosition = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // The dataset shrank: start again from the initial page.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = initPage;
            previousTotalItemCount = totalItemCount;
            // An emptied list re-arms loading, so the next non-empty count counts as a finished
            // load rather than as a scroll trigger.
            if (totalItemCount == 0) {
                loading = true;
            }
        }


        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If the loading is not currently taking place as we have already loaded it,
        // but the lastVisibleItem exceeds the threshold, then we need to load more.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage);
            // Stays set until onScrolled sees a larger item count, so only one page is requested
            // at a time.
            loading = true;
        }
    }

    public abstract void onLoadMore(int pageNumber);

}
