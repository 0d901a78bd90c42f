/*
 * BackgroundExecutor task that runs MessageService_.callSuperStartSync for the held service. Any
 * Throwable goes to the default uncaught-exception handler with the current thread, instead of
 * propagating.
 */
package com.bm.service;

import org.androidannotations.api.BackgroundExecutor;

class ContactSyncTask extends BackgroundExecutor.Task {
    final MessageService_ service;

    ContactSyncTask(MessageService_ messageService_, String id, int delayMillis, String serial) {
        super(id, delayMillis, serial);
        this.service = messageService_;
    }

    @Override
    public void execute() {
        try {
            MessageService_.callSuperStartSync(this.service);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
