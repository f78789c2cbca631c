package com.example.videomaster.activity;

import com.example.videomaster.model.Model_Winner_List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of the winner list. A page adds its winners and keeps the key of the next one (empty
 * after the last page); later failures use the inline retry layout. A failed or refused request
 * shows the retry view of the current mode.
 */
class WinnerListCallback implements Callback<Model_Winner_List> {
    final PaytmWinnerListActivity activity;

    WinnerListCallback(PaytmWinnerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Model_Winner_List> call, Response<Model_Winner_List> response) {
        Model_Winner_List body = response.body();
        if (!response.isSuccessful() || body == null || !body.isStatus() || body.getData() == null) {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        activity.setLoadingVisible(false);
        activity.setRetryLoadingVisible(false);
        activity.winners.addAll(body.getData());
        activity.currentKey = body.getNextKey() == null ? "" : body.getNextKey();
        activity.isFallback = true;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<Model_Winner_List> call, Throwable t) {
        if (activity.isFallback) activity.setLoadingVisible(false);
        else activity.setRetryLoadingVisible(false);
        activity.showRetryView();
    }
}
