package com.example.videomaster.quotes.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener
{
    /**
     * With 20 items and last visible position 16, 16 + 5 = 21 > 20 fires onLoadMore; at position
     * 15 it does not.
     */
    private int visibleThreshold = 5;
    private int currentPage = 1;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so the first nonzero count becomes the baseline; the load check can still fire
     * in that same call.
     */
    private boolean loading = true;
    private int startingPageIndex = 1;

    RecyclerView.LayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager)
    {
        this.layoutManager = layoutManager;
    }

    // Called when the list is scrolled
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy)
    {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = 0;

        if (layoutManager instanceof StaggeredGridLayoutManager)
        {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = findMax(lastVisibleItemPositions);
        }

        else if(layoutManager instanceof GridLayoutManager)
        {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        else if(layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

        }

        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount)
        {
            // Runs before the loading check so the smaller count becomes the baseline; only an
            // empty list sets loading back to true.
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;

            if (totalItemCount == 0) { this.loading = true; }
        }

        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && (totalItemCount > previousTotalItemCount))
        {
            // A load counts as finished only when the count grows; if it adds nothing, no further
            // load fires until the count passes the baseline, which reset() sets to 0.
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount)
        {
            // Incremented before the call, so the first load after construction passes page 2.
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    // Get maximum position of the items within the list
    public int findMax(int[] lastVisiblePositions)
    {
        // An empty array yields 0; seeding from the first element keeps the true maximum when all
        // entries are negative.
        int max = 0;
        for (int i = 0; i < lastVisiblePositions.length; i++)
        {
            if (i == 0) { max = lastVisiblePositions[i]; }
            else if (lastVisiblePositions[i] > max) { max = lastVisiblePositions[i]; }
        }

        return max;
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    public void reset()
    {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }
}
