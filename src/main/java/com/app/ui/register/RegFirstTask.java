package com.app.ui.register;

import org.androidannotations.api.BackgroundExecutor;

class RegFirstTask extends BackgroundExecutor.Task {
    private final RegFirstActivity_ activity;
    private final DataCallback callback;

    RegFirstTask(RegFirstActivity_ activity, String id, int delay, String tag, DataCallback dataCallback) {
        super(id, delay, tag);
        this.activity = activity;
        callback = dataCallback;
    }

    @Override
    public void execute() {
        try {
            RegFirstActivity_.callSuperDoCheck(activity, callback);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
