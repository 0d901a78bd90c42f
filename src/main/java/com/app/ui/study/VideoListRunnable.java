/*
 * When run, passes the stored items list with the held activity to VideoActivtiy_.access$5500.
 */
package com.app.ui.study;

import java.util.List;

class VideoListRunnable implements Runnable {

    final VideoActivtiy_ activity;
    final List items;

        VideoListRunnable(VideoActivtiy_ activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        VideoActivtiy_.access$5500(activity, items);
    }
}
