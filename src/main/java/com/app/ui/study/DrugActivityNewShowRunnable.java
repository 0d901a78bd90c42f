package com.app.ui.study;

/**
 * Posted task that runs superHideEmptyView of the held activity.
 */
class DrugActivityNewShowRunnable implements Runnable {
    final DrugActivityNew_ activity;

    DrugActivityNewShowRunnable(DrugActivityNew_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superHideEmptyView();
    }
}
