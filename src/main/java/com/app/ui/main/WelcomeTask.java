/*
 * Background task that calls WelcomeAcitivity_.access$3600 on the held activity and hands any
 * throwable to the thread's default uncaught-exception handler.
 */
package com.app.ui.main;

import org.androidannotations.api.BackgroundExecutor;

class WelcomeTask extends BackgroundExecutor.Task {
    final WelcomeAcitivity_ activity;

    /**
     * The id, delay and serial are passed unchanged to BackgroundExecutor.Task, which uses them to
     * schedule and group the task.
     */
    WelcomeTask(WelcomeAcitivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    public void execute() {
        try {
            WelcomeAcitivity_.access$3600(activity);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
