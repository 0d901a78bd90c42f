package com.bm.service;

import com.app.BdApplication_;

import org.androidannotations.api.BackgroundExecutor;

public final class MessageService_ extends ContactSyncService {

    // Lets the background task run the base implementation.
    static void callSuperStartSync(MessageService_ service) {
        service.superStartSync();
    }

    @Override
    public final void syncContacts() {
        // Runs off the calling thread. ContactSyncTask reaches the base implementation through
        // callSuperStartSync.
        BackgroundExecutor.execute(new ContactSyncTask(this, "", 0, ""));
    }

    @Override
    public final void onCreate() {
        // Set before super.onCreate() so the base onCreate can use it.
        this.app = BdApplication_.getAppInstance();
        super.onCreate();
    }

    private void superStartSync() {
        super.syncContacts();
    }
}
