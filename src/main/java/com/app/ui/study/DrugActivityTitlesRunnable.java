package com.app.ui.study;

/**
 * Posted task that runs DrugActivity_.superInitJoinPoints for the held activity.
 */
class DrugActivityTitlesRunnable implements Runnable {
    final DrugActivity_ activity;

    DrugActivityTitlesRunnable(DrugActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superInitJoinPoints();
    }
}
