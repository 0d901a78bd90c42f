package com.app.ui.chat;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the superclass loadUserInfo on the background executor under the given id, delay and tag. Any throwable is
 * handed to the default uncaught-exception handler instead of being lost.
 */
class TalkSetupBackgroundTask extends BackgroundExecutor.Task {
    
    final TalkSetupActivity_ activity;
    final String value;
    
    TalkSetupBackgroundTask(TalkSetupActivity_ activity, String id, int delay, String tag, String value) {
        super(id, delay, tag);
        this.activity = activity;
        this.value = value;
    }
    
    @Override
    public void execute() {
        try {
            TalkSetupActivity_.access$4100(activity, value);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
