/*
 * Background task with an id, delay and tag that sends a verification code of the given VerifyType
 * through RegFirstActivity_.invokeSuperSendVerifyCode.
 */
package com.app.ui.register;

import org.androidannotations.api.BackgroundExecutor;

class RegFirstTask extends BackgroundExecutor.Task {
    private final RegFirstActivity_ activity;
    private final VerifyType type;

    RegFirstTask(RegFirstActivity_ activity, String id, int delay, String tag, VerifyType type) {
        super(id, delay, tag);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void execute() {
        try {
            RegFirstActivity_.invokeSuperSendVerifyCode(activity, type);
        } catch (Throwable throwable) {
            // Any Throwable goes to the default uncaught handler instead of being lost inside the
            // executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
