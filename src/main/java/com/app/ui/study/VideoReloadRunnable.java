package com.app.ui.study;

/**
 * Defers a reload call on the held activity until run.
 */
class VideoReloadRunnable implements Runnable {

    final VideoActivtiy_ activity;

        VideoReloadRunnable(VideoActivtiy_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reload();
    }
}
