/*
 * When run, passes the stored index with the held activity to VideoActivtiy_.access$4100.
 */
package com.app.ui.study;

class VideoIntRunnable implements Runnable {

    final VideoActivtiy_ activity;
    final int index;

        VideoIntRunnable(VideoActivtiy_ activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        VideoActivtiy_.access$4100(activity, index);
    }
}
