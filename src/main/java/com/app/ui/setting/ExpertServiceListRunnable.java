package com.app.ui.setting;

/**
 * Wraps the base hideProgressDialog so it can be posted. It keeps the activity referenced until it runs.
 */
class ExpertServiceListRunnable implements Runnable {
    final ExpertServicePublishActivity_ activity;
    ExpertServiceListRunnable(ExpertServicePublishActivity_ activity_) {
        this.activity = activity_;
    }

    @Override
    public void run() {
        activity.superHideProgressDialog();
    }
}
