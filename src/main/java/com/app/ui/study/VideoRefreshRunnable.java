package com.app.ui.study;

/**
 * Defers the superclass showProgress on the held activity until run.
 */
class VideoRefreshRunnable implements Runnable {

    final VideoActivtiy_ activity;

        VideoRefreshRunnable(VideoActivtiy_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoActivtiy_.access$3600(activity);
    }
}
