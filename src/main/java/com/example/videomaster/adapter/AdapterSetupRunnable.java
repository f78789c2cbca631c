/*
 * Applies a LayoutSetupRunnable's captured layout manager and adapter to that binding's
 * rvStatusSaver list, setting the layout manager before the adapter.
 */
package com.example.videomaster.adapter;

class AdapterSetupRunnable implements Runnable {
    final LayoutSetupRunnable layoutSetup;

    AdapterSetupRunnable(LayoutSetupRunnable layoutSetup) {
        this.layoutSetup = layoutSetup;
    }

    @Override
    public void run() {
        layoutSetup.binding.rvStatusSaver.setLayoutManager(layoutSetup.layoutManager);
        layoutSetup.binding.rvStatusSaver.setAdapter(layoutSetup.modelAdapter);

    }
}
