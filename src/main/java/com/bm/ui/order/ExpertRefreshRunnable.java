/*
 * Runnable that, when run, calls superShowProgress on the ExpertOrderDetailActivity_ instance it
 * holds.
 */
package com.bm.ui.order;

class ExpertRefreshRunnable
    implements Runnable {

    final ExpertOrderDetailActivity_ activity;

    ExpertRefreshRunnable(ExpertOrderDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superShowProgress();
    }
}
