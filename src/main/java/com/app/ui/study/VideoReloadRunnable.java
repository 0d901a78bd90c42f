package com.app.ui.study;

/**
 * Defers the superclass hideProgress on the held activity until run.
 */
class VideoReloadRunnable implements Runnable {

    final VideoActivtiy_ activity;

        VideoReloadRunnable(VideoActivtiy_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoActivtiy_.access$5600(activity);
    }
}
