package com.app.ui.setting;

/**
 * Wraps the base onPublishSuccess so it can be posted. It keeps the activity referenced until it runs.
 */
class ExpertServiceRefreshRunnable implements Runnable {
    final ExpertServicePublishActivity_ activity;
    ExpertServiceRefreshRunnable(ExpertServicePublishActivity_ activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.superOnPublishSuccess();
    }
}
