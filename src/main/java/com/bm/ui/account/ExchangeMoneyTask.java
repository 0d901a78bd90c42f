/*
 * Background-executor task that runs ExchangeMoneyActivity_.callSuperLoadRevenue for one activity.
 * The id, delay and serial passed to the constructor go to BackgroundExecutor.Task unchanged.
 */
package com.bm.ui.account;

import org.androidannotations.api.BackgroundExecutor;

class ExchangeMoneyTask
        extends BackgroundExecutor.Task {
    final ExchangeMoneyActivity_ activity;

    ExchangeMoneyTask(ExchangeMoneyActivity_ paramExchangeMoneyActivity_, String paramString, int paramInt, String paramSerial) {
        super(paramString, paramInt, paramSerial);
        this.activity = paramExchangeMoneyActivity_;
    }

    public void execute() {
        try {
            ExchangeMoneyActivity_.callSuperLoadRevenue(this.activity);
            return;
        } catch (Throwable localThrowable) {
            // Throwables are handed to the thread's default uncaught-exception handler rather than
            // being lost inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
    }
}
