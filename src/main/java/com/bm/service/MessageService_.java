package com.bm.service;

import com.bm.BdApplication_;

import org.androidannotations.api.BackgroundExecutor;

public final class MessageService_ extends BaseMessageService {

    // Lets the background task run the base implementation.
    static void callSuperStartSync(MessageService_ service) {
        service.superStartSync();
    }

    @Override
    public final void startSync() {
        // Runs off the calling thread. SyncTask reaches the base implementation through
        // callSuperStartSync.
        BackgroundExecutor.execute(new SyncTask(this, "", ""));
    }

    @Override
    public final void onCreate() {
        // Set before super.onCreate() so the base onCreate can use it.
        this.application = BdApplication_.getInstance();
        super.onCreate();
    }

    private void superStartSync() {
        super.startSync();
    }
}
