/*
 * Posted by HomeListAdapter to the status row's nested list; it holds the adapter, binding, layout
 * manager and ModelSDAdapter for one bind. When it runs, it passes itself to an
 * AdapterSetupRunnable through the adapter's activity.runOnUiThread, which runs at once because
 * View.post tasks already run on the UI thread.
 */
package com.example.videomaster.adapter;

import com.example.videomaster.databinding.StatusDownloaderBinding;
import com.example.videomaster.utils.CustomLinearLayoutManager;

class LayoutSetupRunnable implements Runnable {
    final HomeListAdapter adapter;
    final StatusDownloaderBinding binding;
    final CustomLinearLayoutManager layoutManager;
    final ModelSDAdapter modelAdapter;

    LayoutSetupRunnable(HomeListAdapter adapter, StatusDownloaderBinding binding, CustomLinearLayoutManager layoutManager, ModelSDAdapter modelAdapter) {
        this.adapter = adapter;
        this.binding = binding;
        this.layoutManager = layoutManager;
        this.modelAdapter = modelAdapter;
    }

    @Override
    public void run() {
        this.adapter.activity.runOnUiThread(new AdapterSetupRunnable(LayoutSetupRunnable.this));
    }
}
