/*
 * Executor task that calls VideoActivtiy_.access$5700 on the held activity, passing id, delay and
 * serial unchanged to BackgroundExecutor.Task.
 */
package com.app.ui.study;

import org.androidannotations.api.BackgroundExecutor;

class VideoBackgroundTask extends BackgroundExecutor.Task {

    final VideoActivtiy_ activity;

        VideoBackgroundTask(VideoActivtiy_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            VideoActivtiy_.access$5700(activity);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

}
