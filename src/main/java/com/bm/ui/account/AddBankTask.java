/*
 * Background-executor task that runs AddBankActivity_.callSuperSubmitBankCard for one activity.
 * The id, delay and serial passed to the constructor go to BackgroundExecutor.Task unchanged.
 */
package com.bm.ui.account;

import org.androidannotations.api.BackgroundExecutor;

class AddBankTask
        extends BackgroundExecutor.Task {
    final AddBankActivity_ activity;

    AddBankTask(AddBankActivity_ paramAddBankActivity_, String paramString, int paramInt, String paramSerial) {
        super(paramString, paramInt, paramSerial);
        this.activity = paramAddBankActivity_;
    }

    public void execute() {
        try {
            AddBankActivity_.callSuperSubmitBankCard(this.activity);
            return;
        } catch (Throwable localThrowable) {
            // Throwables are handed to the thread's default uncaught-exception handler rather than
            // being lost inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
    }
}
