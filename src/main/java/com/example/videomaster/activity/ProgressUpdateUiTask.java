/*
 * Moves the download dialog's progress bar to the carried percentage; values of 5 or less, such as
 * 3, leave the bar unchanged.
 */
package com.example.videomaster.activity;

class ProgressUpdateUiTask implements Runnable {
    final ProgressUpdateTask task;

    ProgressUpdateUiTask(ProgressUpdateTask progressUpdateTask) {
        this.task = progressUpdateTask;
    }

    @Override
    public void run() {
        if (task.percent > 5) {
            task.callbacks.activity.dialogBinding.progressBar.setProgress(task.percent);
        }
    }
}
