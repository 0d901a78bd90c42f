/*
 * When run, passes the stored text with the held activity to VideoActivtiy_.access$4700.
 */
package com.app.ui.study;

class VideoStringRunnable implements Runnable {

    final VideoActivtiy_ activity;
    final String text;

        VideoStringRunnable(VideoActivtiy_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        VideoActivtiy_.access$4700(activity, text);
    }
}
