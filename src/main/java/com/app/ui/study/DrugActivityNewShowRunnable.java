package com.app.ui.study;

/**
 * Posted task that runs DrugActivityNew_.access$4100 for the held activity.
 */
class DrugActivityNewShowRunnable implements Runnable {
    final DrugActivityNew_ activity;

    DrugActivityNewShowRunnable(DrugActivityNew_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DrugActivityNew_.access$4100(activity);
    }
}
