/*
 * Runnable that, when run, calls superDismissProgress on the ExpertOrderDetailActivity_ instance
 * it holds.
 */
package com.bm.ui.order;

class ExpertDismissRunnable
    implements Runnable {

    final ExpertOrderDetailActivity_ activity;

    ExpertDismissRunnable(ExpertOrderDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superDismissProgress();
    }
}
