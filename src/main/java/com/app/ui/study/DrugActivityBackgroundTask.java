/*
 * Background task that, when the executor runs it, calls superGetCount2 on the held DrugActivity_
 * and sends any Throwable to the default uncaught-exception handler.
 */
package com.app.ui.study;

import org.androidannotations.api.BackgroundExecutor;

class DrugActivityBackgroundTask extends BackgroundExecutor.Task {
    final DrugActivity_ activity;

    DrugActivityBackgroundTask(DrugActivity_ activity, String str, int i, String str2) {
        super(str, i, str2);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            activity.superGetCount2();
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
