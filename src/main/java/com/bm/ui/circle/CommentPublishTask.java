/*
 * Background executor task that runs the activity's callSuperSubmitComment; the id, priority and
 * tag go to the base task unchanged.
 */
package com.bm.ui.circle;

import org.androidannotations.api.BackgroundExecutor;

class CommentPublishTask extends BackgroundExecutor.Task {
    final CommentPublishActivity_ activity;

    CommentPublishTask(CommentPublishActivity_ activity, String id, int priority, String tag) {
        super(id, priority, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            activity.callSuperSubmitComment();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
