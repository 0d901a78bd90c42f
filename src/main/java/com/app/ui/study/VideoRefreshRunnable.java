package com.app.ui.study;

/**
 * Defers a refresh call on the held activity until run.
 */
class VideoRefreshRunnable implements Runnable {

    final VideoActivtiy_ activity;

        VideoRefreshRunnable(VideoActivtiy_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refresh();
    }
}
