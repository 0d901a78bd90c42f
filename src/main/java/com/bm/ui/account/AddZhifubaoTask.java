/*
 * Background-executor task that runs AddZhifubaoActivity_.callSuperSubmitBankAccount for one
 * activity. The id, delay and serial passed to the constructor go to BackgroundExecutor.Task
 * unchanged.
 */
package com.bm.ui.account;

import org.androidannotations.api.BackgroundExecutor;

class AddZhifubaoTask
        extends BackgroundExecutor.Task {
    final AddZhifubaoActivity_ activity;

    AddZhifubaoTask(AddZhifubaoActivity_ paramAddZhifubaoActivity_, String paramString, int paramInt, String paramSerial) {
        super(paramString, paramInt, paramSerial);
        this.activity = paramAddZhifubaoActivity_;
    }

    public void execute() {
        try {
            AddZhifubaoActivity_.callSuperSubmitBankAccount(this.activity);
            return;
        } catch (Throwable localThrowable) {
            // Throwables are handed to the thread's default uncaught-exception handler rather than
            // being lost inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
    }
}
