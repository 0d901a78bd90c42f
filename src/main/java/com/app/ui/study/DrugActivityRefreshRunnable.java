package com.app.ui.study;

/**
 * Posted task that runs DrugActivity_.superShowLoading for the held activity.
 */
class DrugActivityRefreshRunnable implements Runnable {
    final DrugActivity_ activity;

    DrugActivityRefreshRunnable(DrugActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superShowLoading();
    }
}
