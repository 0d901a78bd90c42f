package com.bm.service;

import org.androidannotations.api.BackgroundExecutor;

class ContactSyncTask extends BackgroundExecutor.Task {
    final ContactSyncService_ service;

    ContactSyncTask(ContactSyncService_ contactSyncService_, String id, int delayMillis, String serial) {
        super(id, delayMillis, serial);
        this.service = contactSyncService_;
    }

    @Override
    public void execute() {
        try {
            this.service.syncContacts();
        } catch (Throwable throwable) {
            // Errors go to the default uncaught handler instead of being lost on the executor
            // thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
