package com.example.videomaster.activity;

class ProgressUpdater implements Runnable {

    final ProgressHandler handler;

    ProgressUpdater(ProgressHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Percentages of 5 or below never move the bar, so it does not drop below the ticker's
        // first step.
        if (handler.progress > 5) {
            // once the ticker has finished, values of 90 and above are left to the completion handler
            if (!handler.callback.finished[0] || handler.progress < 90) {
                handler.callback.host.dialogBinding.progressBar.setProgress(handler.progress);
            }
        }
    }
}
