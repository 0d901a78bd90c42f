package com.app.ui.study;

/**
 * Carries the message into DrugActivity_.superShowError when the task runs.
 */
class DrugActivityMessageRunnable implements Runnable {
    final DrugActivity_ activity;
    final String message;

    DrugActivityMessageRunnable(DrugActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.superShowError(message);
    }
}
