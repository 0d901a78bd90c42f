package com.app.ui.study;

/**
 * Posted task that runs superShowEmptyView of the held activity.
 */
class DrugActivityNewReloadRunnable implements Runnable {
    final DrugActivityNew_ activity;

    DrugActivityNewReloadRunnable(DrugActivityNew_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superShowEmptyView();
    }
}
