package com.example.videomaster.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.videomaster.quotes.utils.EndlessRecyclerViewScrollListener;

/**
 * Pages the winner grid: near its end the next page is asked for by the key the last page gave,
 * until a page comes with no next key.
 */
class WinnerListScrollListener extends EndlessRecyclerViewScrollListener {
    final PaytmWinnerListActivity activity;

    // The screen hands its grid's layout manager in twice; the pager watches that one grid.
    WinnerListScrollListener(PaytmWinnerListActivity activity, StaggeredGridLayoutManager layoutManager, StaggeredGridLayoutManager gridLayoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        if (activity.currentKey.isEmpty()) {
            return;
        }
        activity.page = page;
        activity.binding.retryLayout.setVisibility(View.GONE);
        activity.setLoadingVisible(true);
        activity.loadWinners(activity.currentKey);
    }
}
