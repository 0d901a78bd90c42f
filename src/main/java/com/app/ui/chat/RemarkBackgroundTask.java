/*
 * Runs submitRemark as a BackgroundExecutor task by passing the activity and the remark JSON to
 * RemarkActivity_.callSuperSubmitRemark.
 */
package com.app.ui.chat;

import org.androidannotations.api.BackgroundExecutor;

class RemarkBackgroundTask extends BackgroundExecutor.Task {

    final RemarkActivity_ activity;
    final String arg_;

    RemarkBackgroundTask(RemarkActivity_ context, String id, int delay, String tag, String content) {
        super(id, delay, tag);
        this.activity = context;
        this.arg_ = content;
    }

    @Override
    public void execute() {
        try {
            RemarkActivity_.callSuperSubmitRemark(activity, arg_);
        } catch (Throwable throwable) {
            // Any Throwable from the submit is handed to the process-wide default uncaught
            // exception handler.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

}
