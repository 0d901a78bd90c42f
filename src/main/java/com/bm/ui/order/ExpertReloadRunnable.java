/*
 * Runnable that, when run, calls superUpdateConfirmButton on the ExpertOrderDetailActivity_
 * instance it holds.
 */
package com.bm.ui.order;

class ExpertReloadRunnable
    implements Runnable {

    final ExpertOrderDetailActivity_ activity;

    ExpertReloadRunnable(ExpertOrderDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superUpdateConfirmButton();
    }
}
