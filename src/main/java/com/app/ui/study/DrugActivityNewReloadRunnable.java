package com.app.ui.study;

/**
 * Posted task that runs DrugActivityNew_.access$3600 for the held activity.
 */
class DrugActivityNewReloadRunnable implements Runnable {
    final DrugActivityNew_ activity;

    DrugActivityNewReloadRunnable(DrugActivityNew_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DrugActivityNew_.access$3600(activity);
    }
}
