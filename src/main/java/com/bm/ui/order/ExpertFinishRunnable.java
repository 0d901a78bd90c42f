/*
 * Runnable that, when run, calls superOnSubmitSuccess on the ExpertOrderDetailActivity_ instance
 * it holds.
 */
package com.bm.ui.order;

class ExpertFinishRunnable
    implements Runnable {

    final ExpertOrderDetailActivity_ activity;

    ExpertFinishRunnable(ExpertOrderDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superOnSubmitSuccess();
    }
}
